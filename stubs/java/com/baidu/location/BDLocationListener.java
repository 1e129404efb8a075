/*
 * Stand-in for the Baidu location SDK (com.baidu.location.BDLocationListener): hears each fix of
 * a LocationClient, on the main thread.
 */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
