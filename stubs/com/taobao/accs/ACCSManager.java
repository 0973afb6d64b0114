// Stand-in for the Taobao ACCS push service (a service, not rebuilt): only the member this app reads. No push
// service runs, so the context it would hold stays null.
package com.taobao.accs;

import android.content.Context;

public class ACCSManager {

    public static Context mContext;
}
