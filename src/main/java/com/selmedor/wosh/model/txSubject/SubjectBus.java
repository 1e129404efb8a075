package com.selmedor.wosh.model.txSubject;

import rx.Subscriber;
import rx.Subscription;
import rx.subjects.BehaviorSubject;
import rx.subjects.Subject;

/**
 * Like ObjectBus, but a subscriber that comes late first receives the latest event posted before
 * it (the located city, flag 162, or the product opened, flag 161).
 */
public class SubjectBus {

    private static final Subject<SubjectObject, SubjectObject> bus = BehaviorSubject.<SubjectObject>create().toSerialized();

    public static void post(SubjectObject object) {
        bus.onNext(object);
    }

    public static Subscription subscribe(Subscriber<SubjectObject> subscriber) {
        return bus.subscribe(subscriber);
    }

    public static void unsubscribe(Subscription subscription) {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
