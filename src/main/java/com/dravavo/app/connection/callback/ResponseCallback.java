package com.dravavo.app.connection.callback;

/**
 * The callback of a request, under the name that the older callers use.
 */
public abstract class ResponseCallback<T> extends ResponseCallback2<T> {
}
