/*
 * Drives the launch screen by loading an ad first and then starting location, whichever way the ad
 * request ends. A location result, a missing location or a bus error each publish a city name, or
 * a fixed failure text, on the subject bus. Each of these paths then asks the activity to schedule
 * the launch. The view is cast to LaunchActivity throughout, and initialize must run before
 * startLocation or stopLocation because it creates the location model.
 */
package com.selmedor.wosh.launch;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.selmedor.wosh.R;
import com.selmedor.wosh.model.AdModel;
import com.selmedor.wosh.model.LocationModel;
import com.selmedor.wosh.model.bean.AdData;
import com.selmedor.wosh.model.bean.Location;
import com.selmedor.wosh.model.subscriber.ResponseSubscriber;
import com.selmedor.wosh.model.txSubject.ObjectBus;
import com.selmedor.wosh.model.txSubject.SubjectBus;
import com.selmedor.wosh.model.txSubject.SubjectObject;
import com.selmedor.wosh.util.CommonUtil;
import com.jude.beam.bijection.Presenter;
import com.jude.utils.JUtils;

import rx.Subscriber;
import rx.Subscription;

public class LaunchPresenter extends Presenter {

    /**
     * Set to true only by a successful ad response and never reset in this class.
     */
    protected boolean adReady = false;
    protected AdData adData;

    private LocationModel locationModel;

    /**
     * Kept so that stopLocation can detach from the object bus; it stays null until startLocation
     * runs.
     */
    private Subscription subscription;

    private void publishCity(String cityName) {
        SubjectObject subjectObject = new SubjectObject();
        // event flag carrying the located city name
        subjectObject.setFlag(162);
        subjectObject.setObject(cityName);
        SubjectBus.post(subjectObject);
    }

    protected void showBackground() {
        Bitmap bitmap = CommonUtil.decodeRawResource(
                ((LaunchActivity) getView()).getApplicationContext(), R.drawable.welcome);
        ((LaunchActivity) getView()).bgImg.setImageBitmap(bitmap);
    }


    protected void initialize(LaunchActivity view, Bundle savedState){
        // Calls the superclass onCreate directly, because calling this class's onCreate would call
        // initialize again without end.
        super.onCreate(view, savedState);
        locationModel = LocationModel.obtain();
    }

    protected void startLocation() {
        subscription = ObjectBus.subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A bus error is treated like a failed fix, so the launch still goes ahead.
                publishCity("定位失败");
                ((LaunchActivity) getView()).scheduleLaunch();
            }

            @Override
            public void onNext(Object o) {
                if(o != null && o instanceof SubjectObject){
                    SubjectObject subjectObject = (SubjectObject)o;
                    // event flag of a location result
                    if( subjectObject.flag == 43981){
                        if(subjectObject.getObject() != null){
                            Location location = (Location)subjectObject.getObject();
                            // A location with no city publishes the same failure text as a missing
                            // location.
                            String cityName = location.getCity() == null ? "定位失败" : location.getCity();
                            publishCity(cityName);
                            ((LaunchActivity) getView()).scheduleLaunch();
                        }else{
                            publishCity("定位失败");
                            ((LaunchActivity) getView()).scheduleLaunch();
                        }
                    }
                }
            }
        });
        locationModel.startLocation();
    }

    protected void stopLocation() {
        locationModel.stopLocation();
        ObjectBus.unsubscribe(subscription);
    }

    protected void loadAd() {
        AdModel.obtain().loadAd((Context) getView()).subscribe(new ResponseSubscriber<AdData>(){

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The location step is still started after the base error handling, so a failed ad
                // request does not block the launch.
                super.onError(e);
                startLocation();
                JUtils.Log("launchtag", "isAd onError ===========================");
            }

            @Override
            public void onNext(AdData adData) {
                // Null data or a status other than 0 leaves adReady false and adData unchanged.
                if(adData != null && adData.getStatus() == 0){
                    adReady = true;
                    LaunchPresenter.this.adData = adData;
                }
                JUtils.Log("launchtag", "isAd onNext ===========================");
                startLocation();
            }
        });
    }

    @Override
    protected void onCreate(Object view, Bundle savedState) {
        initialize((LaunchActivity)view, savedState);
    }
}
