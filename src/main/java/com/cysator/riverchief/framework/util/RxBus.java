/*
 * Event bus over one serialized PublishSubject. post may be called from any thread, and
 * observeType delivers only events of that class posted after subscribing, already cast.
 */
package com.cysator.riverchief.framework.util;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 基于 RxJava 的事件总线
 */
public class RxBus {
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> observeType(Class<T> type) {
        return bus.ofType(type);
    }
}
