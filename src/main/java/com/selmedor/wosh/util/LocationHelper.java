/*
 * Wraps one Baidu LocationClient per instance. The constructor creates the client and applies the
 * default option. Listeners are then registered and start requests fixes. setOption stops a
 * running client before swapping options, so start must be called again afterwards. start and stop
 * synchronize on the instance lock and check isStarted, so calling either twice has no effect.
 */
package com.selmedor.wosh.util;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationHelper {

    private LocationClient client = null;
    private LocationClientOption defaultOption;
    private LocationClientOption customOption;

    /**
     * A per-instance lock, so it orders start and stop only within one helper.
     */
    private Object lock = new Object();

    public LocationHelper(Context p_context) {
        synchronized (lock) {
            if (client == null) {
                client = new LocationClient(p_context);
                client.setLocOption(getDefaultOption());
            }
        }
    }

    /**
     * Built once and cached. It asks for battery-saving mode, bd09ll coordinates, a scan span of
     * 0, and address, description and POI data.
     */
    public LocationClientOption getDefaultOption() {
        if (defaultOption == null) {
            defaultOption = new LocationClientOption();
            defaultOption.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
            defaultOption.setCoorType("bd09ll");     //设置坐标类型
            defaultOption.setScanSpan(0);
            defaultOption.setIsNeedAddress(true);
            defaultOption.setIsNeedLocationDescribe(true);
            defaultOption.setNeedDeviceDirect(false);
            defaultOption.setLocationNotify(false);
            defaultOption.setIgnoreKillProcess(true);
            defaultOption.setIsNeedLocationDescribe(true);
            defaultOption.setIsNeedLocationPoiList(true);
            defaultOption.SetIgnoreCacheException(false);
            defaultOption.setIsNeedAltitude(false);
        }
        return defaultOption;
    }

    /**
     * 设置监听
     */
    public boolean registerListener(BDLocationListener listener) {
        // Returns false and registers nothing when the listener is null.
        boolean isSuccess = false;
        if (listener != null) {
            client.registerLocationListener(listener);
            isSuccess = true;
        }
        return isSuccess;
    }

    /**
     * 设置option，在option为null的情况下，不更新option
     */
    public boolean setOption(LocationClientOption option) {
        boolean isSuccess = false;
        if (option != null) {
            // A running client is stopped here and not restarted, so the new option applies only
            // after the next start.
            if (client.isStarted())
                client.stop();
            customOption = option;
            client.setLocOption(customOption);
            isSuccess = true;
        }
        return isSuccess;
    }

    /**
     * 开始定位
     */
    public void start() {

        synchronized (lock) {

            // The null check and the isStarted check make this call a no-op when the client is
            // already running.
            if (client != null && !client.isStarted()) {

                client.start();

            }

        }

    }

    /**
     * 取消定位监听
     */
    public void unregisterListener(BDLocationListener listener) {
        if (listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    /**
     * 停止定位
     */
    public void stop() {

        synchronized (lock) {

            if (client != null && client.isStarted()) {

                client.stop();

            }

        }

    }

}
