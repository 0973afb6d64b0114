// Stand-in for the Taobao ACCS push service (a service, not rebuilt): only the member this app reads. No push
// service runs; the app's Application sets the context it holds.
package com.taobao.accs;

import android.content.Context;

public class ACCSManager {

    public static Context mContext;
}
