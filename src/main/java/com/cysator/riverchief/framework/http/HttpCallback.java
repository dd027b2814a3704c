/*
 * Result callback: onSuccess receives a T and onError receives an HttpError.
 */
package com.cysator.riverchief.framework.http;

public interface HttpCallback<T> {
    void onSuccess(T result);

    void onError(HttpError error);
}
