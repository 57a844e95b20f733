/*
 * Stand-in for Google Play services' PendingResult. The in-process Wearable link answers at
 * once, so the result is already there when the callback is set.
 */
package com.google.android.gms.common.api;

public class PendingResult<R extends Result> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(ResultCallback<? super R> callback) {
        callback.onResult(result);
    }
}
