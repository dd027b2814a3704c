/*
 * Checked exception that carries only a message text.
 */
package com.cysator.riverchief.framework.http;

public class HttpError extends Exception {
    public HttpError(String message) {
        super(message);
    }
}
