package com.selmedor.wosh.model;

import com.jude.beam.model.AbsModel;
import com.selmedor.wosh.model.net.SchedulerTransformer;

import rx.Observable;

/**
 * Base of the app's models. Every status the server answers goes on to onNext, since the
 * presenters handle them; only a network failure or an ApiException reaches onError.
 */
public class BaseModel extends AbsModel {

    /**
     * Runs the call off the main thread and delivers on it.
     */
    protected <T> Observable<T> request(Observable<T> observable) {
        return observable.compose(new SchedulerTransformer<T>());
    }

    /**
     * Adds no scheduler: the caller adds its steps and then SchedulerTransformer.
     */
    protected <T> Observable<T> prepare(Observable<T> observable) {
        return observable;
    }
}
