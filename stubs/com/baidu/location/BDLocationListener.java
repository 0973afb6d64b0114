// Stand-in for the Baidu location SDK (a device and service, not rebuilt): only the members this app calls.
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
