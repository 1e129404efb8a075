/*
 * Wraps the app-wide location helper in start and stop calls. One listener instance is registered
 * on start and removed on stop, and it turns each fix into a bus event for whoever subscribes.
 */
package com.selmedor.wosh.model;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.selmedor.wosh.app.App;
import com.selmedor.wosh.model.bean.Location;
import com.selmedor.wosh.model.txSubject.ObjectBus;
import com.selmedor.wosh.model.txSubject.SubjectObject;

/**
 * Locates through App.locationHelper and posts each fix on ObjectBus as flag 43981 with a Location,
 * or with null when the fix has no city.
 */
public class LocationModel extends BaseModel {

    /**
     * Kept in a field so that stopLocation unregisters the very instance startLocation registered.
     */
    private BDLocationListener listener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            Location location = null;
            // A null fix or one with an empty city both end in a null payload, so subscribers must
            // check for null before reading the city.
            if (bdLocation != null && !TextUtils.isEmpty(bdLocation.getCity())) {
                location = new Location(bdLocation.getCity());
            }
            ObjectBus.post(new SubjectObject(43981, location));
        }
    };

    public static LocationModel obtain() {
        return getInstance(LocationModel.class);
    }

    public void startLocation() {
        App.getInstance().locationHelper.registerListener(listener);
        App.getInstance().locationHelper.start();
    }

    public void stopLocation() {
        // The helper is stopped before the listener is removed.
        App.getInstance().locationHelper.stop();
        App.getInstance().locationHelper.unregisterListener(listener);
    }
}
