/*
 * Unsubscribes only when the subscription is non-null and still active.
 */
package com.cysator.riverchief.framework.util;

import rx.Subscription;

public class RxUtils {
    public static void unsubscribe(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
