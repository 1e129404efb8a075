package com.selmedor.wosh.model.txSubject;

import rx.Subscriber;
import rx.Subscription;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/**
 * App-wide event bus: subscribers receive the events posted after they subscribe, on the posting
 * thread.
 */
public class ObjectBus {

    private static final Subject<Object, Object> bus = PublishSubject.create().toSerialized();

    public static void post(Object object) {
        bus.onNext(object);
    }

    public static Subscription subscribe(Subscriber<Object> subscriber) {
        return bus.subscribe(subscriber);
    }

    /**
     * Does nothing for null, so it may run when subscribe never did.
     */
    public static void unsubscribe(Subscription subscription) {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
