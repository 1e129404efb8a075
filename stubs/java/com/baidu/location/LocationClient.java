/*
 * Stand-in for the Baidu location SDK (com.baidu.location.LocationClient), acting as the device:
 * start() delivers one fix to the registered listeners on the main thread. Its city is the
 * manifest meta-data LOCATION_CITY; when that is empty the fix has no city.
 */
package com.baidu.location;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;
    private boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            BDLocation location = new BDLocation(city());
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        mainHandler.post(deliver);
    }

    /** A fix not yet delivered is dropped. */
    public void stop() {
        started = false;
        mainHandler.removeCallbacks(deliver);
    }

    private String city() {
        String city;
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            city = metaData == null ? null : metaData.getString("LOCATION_CITY");
        } catch (PackageManager.NameNotFoundException e) {
            city = null;
        }
        return TextUtils.isEmpty(city) ? null : city;
    }
}
