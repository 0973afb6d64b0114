/*
 * Runs the Baidu LocationClient while the service is started and sends each fix as a broadcast.
 * onCreate registers the listener and sets the options, onStartCommand starts the client, and
 * onDestroy stops it.
 */
package com.jalvevex.pilot_education.activity.location;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 定位服务: broadcasts each fix as "lon"/"lat" (empty without a fix) to MainActivity's receiver.
 */
public class LocationService extends Service {
    /**
     * A receiver must register this exact action string to get the fixes.
     */
    private static final String ACTION_LOCATION = "com.jalvevex.liutaitai.LocationService";

    private LocationClient mLocationClient;

    @Override
    public void onCreate() {
        super.onCreate();
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                Intent intent = new Intent(ACTION_LOCATION);
                // A null location still sends a broadcast, with both extras as empty strings, so
                // receivers must handle "".
                intent.putExtra("lon", location == null ? "" : String.valueOf(location.getLongitude()));
                intent.putExtra("lat", location == null ? "" : String.valueOf(location.getLatitude()));
                sendBroadcast(intent);
            }
        });
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // bd09ll is Baidu's own latitude/longitude system, so its numbers differ from plain GPS
        // coordinates.
        option.setCoorType("bd09ll");
        mLocationClient.setLocOption(option);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mLocationClient.start();
        // START_STICKY asks the system to recreate the service after it is killed; that calls
        // onStartCommand again, which restarts the client.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound; it runs only through startService.
        return null;
    }
}
