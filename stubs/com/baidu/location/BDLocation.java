// Stand-in for the Baidu location SDK (a device and service, not rebuilt): only the members this app calls.
package com.baidu.location;

/**
 * A location fix. The stand-in LocationClient never makes one.
 */
public class BDLocation {
    private double mLatitude;
    private double mLongitude;
    private String mCity;
    private String mProvince;

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public String getCity() {
        return mCity;
    }

    public String getProvince() {
        return mProvince;
    }
}
