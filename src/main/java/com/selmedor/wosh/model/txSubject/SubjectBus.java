package com.selmedor.wosh.model.txSubject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/**
 * Like ObjectBus, but a subscriber that comes late first receives the latest event of each flag
 * posted before it (the located city, flag 162, and the product opened, flag 161).
 */
public class SubjectBus {

    private static final Subject<SubjectObject, SubjectObject> bus = PublishSubject.<SubjectObject>create().toSerialized();

    /** The latest event of each flag, in the order they were posted. */
    private static final Map<Integer, SubjectObject> latest = new LinkedHashMap<>();

    public static void post(SubjectObject object) {
        synchronized (latest) {
            latest.remove(object.getFlag());
            latest.put(object.getFlag(), object);
            bus.onNext(object);
        }
    }

    public static Subscription subscribe(Subscriber<SubjectObject> subscriber) {
        synchronized (latest) {
            return Observable.from(new ArrayList<>(latest.values())).concatWith(bus).subscribe(subscriber);
        }
    }

    public static void unsubscribe(Subscription subscription) {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
