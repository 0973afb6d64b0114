// Stand-in for the Baidu location SDK (a device and service, not rebuilt): only the members this app calls.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * A location client without a location service: start() reports, on the main thread, that no
 * fix was found (a null location), unless stop() came first.
 */
public class LocationClient {
    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private boolean mStarted;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        mListeners.add(listener);
    }

    public void unregisterLocationListener(BDLocationListener listener) {
        mListeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        mStarted = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (BDLocationListener listener : mListeners) {
                    if (mStarted) {
                        listener.onReceiveLocation(null);
                    }
                }
            }
        });
    }

    public void stop() {
        mStarted = false;
    }
}
