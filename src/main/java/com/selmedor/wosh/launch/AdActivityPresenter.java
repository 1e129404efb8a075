/*
 * Holds the ad passed in the launching intent and a counting timer, and turns the timer's bus
 * events into the countdown label and the final switch to MainActivity. initData must run first so
 * that adData and countDownTimer exist. subscribeCounter runs before the timer starts, and
 * unsubscribe ends the bus subscription.
 */
package com.selmedor.wosh.launch;

import android.os.Bundle;

import com.selmedor.wosh.util.SubjectTimer;
import com.selmedor.wosh.model.bean.AdData;
import com.selmedor.wosh.model.txSubject.SubjectObject;
import com.selmedor.wosh.model.txSubject.ObjectBus;
import com.jude.beam.expansion.BeamBasePresenter;

import rx.Subscriber;
import rx.Subscription;

/**
 * @ClassName: AdActivityPresenter
 * @Description: 广告页面Presenter
 */
public class AdActivityPresenter extends BeamBasePresenter {

    AdData adData;

    SubjectTimer countDownTimer;

    Subscription subscription;

    protected void subscribeCounter() {
        subscription = ObjectBus.subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                throw new IllegalStateException("Mycounter exception occurred!!");
            }

            @Override
            public void onNext(Object o) {
                if (o != null && o instanceof SubjectObject) {
                    SubjectObject sobj = (SubjectObject) o;

                    // Only events carrying the flag given to the timer in initData count; the
                    // value is shown in whole seconds, so 4000 becomes "4S".
                    if (sobj.flag == 43727) {
                        long timeRemaining = (long) sobj.getObject();
                        // A remaining value of 65296 is treated as the end: the label shows 0S,
                        // and main opens with from 0, so no URL is passed.
                        if (timeRemaining == 65296L) {
                            ((AdActivity) getView()).ad_counter_tv.setText("0S");
                            ((AdActivity) getView()).openMainActivity(0, -1);
                            ((AdActivity) getView()).finish();
                        } else {
                            ((AdActivity) getView()).ad_counter_tv.setText((timeRemaining / 1000) + "S");
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Object view, Bundle savedState) {
        initData((AdActivity) view, savedState);
    }

    protected void initData(AdActivity view, Bundle savedState) {
        // super.onCreate runs before getView() is used; a missing "adbean" parcelable throws, and
        // LaunchActivity supplies it when the ad is ready.
        super.onCreate(view, savedState);
        adData = ((AdActivity) getView()).getIntent().getExtras().getParcelable("adbean");
        if (adData == null) {
            throw new IllegalStateException("AdBean cannot be null in AdActivityPresenter of class");
        }

        countDownTimer = new SubjectTimer(6000L, 1000L
                , 43727);
    }

    protected void unsubscribe() {
        ObjectBus.unsubscribe(subscription);
    }

}
