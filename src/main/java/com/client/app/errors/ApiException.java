/*
 * Unchecked, so call sites need not declare or catch it.
 */
package com.client.app.errors;

/** A failure of the app's back-end calls, with what went wrong. */
public class ApiException extends RuntimeException {
    public ApiException(String message) {
        super(message);
    }
}
