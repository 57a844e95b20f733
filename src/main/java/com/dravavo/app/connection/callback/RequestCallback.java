package com.dravavo.app.connection.callback;

/**
 * The callback of a request that a screen's RequestFragment made: its answer goes to the screen.
 */
public abstract class RequestCallback<T> extends ResponseCallback<T> {
}
