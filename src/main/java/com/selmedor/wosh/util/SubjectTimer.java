package com.selmedor.wosh.util;

import android.os.CountDownTimer;

import com.selmedor.wosh.model.txSubject.ObjectBus;
import com.selmedor.wosh.model.txSubject.SubjectObject;

public class SubjectTimer extends CountDownTimer {
    /**
     * Sent with every event so subscribers can tell which timer an event came from.
     */
    int type;

    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     */
    public SubjectTimer(long millisInFuture, long countDownInterval, int type) {
        super(millisInFuture, countDownInterval);
        this.type = type;
    }

    @Override
    public void onFinish() {
        // On finish, a fixed value is posted instead of a remaining time of 0.
        ObjectBus.post(new SubjectObject(type, new Long(65296L)));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Each tick posts the milliseconds still remaining.
        ObjectBus.post(new SubjectObject(type, new Long(millisUntilFinished)));
    }
}
