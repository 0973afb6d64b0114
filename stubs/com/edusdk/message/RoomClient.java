// Stand-in for the live-class SDK's room client (a host program, not rebuilt): only the members this app
// calls. There is no live-class host, so joining a live or a playback room is only logged.
package com.edusdk.message;

import android.app.Activity;
import android.util.Log;

public class RoomClient {
    private static final RoomClient INSTANCE = new RoomClient();

    public static RoomClient getInstance() {
        return INSTANCE;
    }

    public void joinRoom(Activity activity, String url) {
        Log.i("RoomClient", "joinRoom " + url);
    }

    public void joinPlayBackRoom(Activity activity, String url) {
        Log.i("RoomClient", "joinPlayBackRoom " + url);
    }
}
