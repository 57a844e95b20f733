/*
 * Owns a single Volley RequestQueue, created and started lazily on the first send. The queue uses
 * a disk cache in the app's cache directory and a network built on OkHttpStack. send, add and
 * submit all end in the same queue.add, and cancelling before the first send finds no queue and
 * does nothing.
 */
package com.dravavo.app.manager;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

/**
 * Sends the app's Volley requests through one queue; answers come back on the main thread.
 */
public class RequestManager {

    private final Context context;
    private RequestQueue queue;

    public RequestManager(Context context) {
        this.context = context;
    }

    /** Cancels every request on its way (a new search replaces the one before). */
    public void cancelAll() {
        if (queue != null) {
            // Matches every request in the queue, whatever its tag.
            queue.cancelAll(request -> true);
        }
    }

    /** Drops the requests sent with the tag; their answers are not delivered. */
    public void cancelRequests(Object tag) {
        if (queue != null) {
            // Volley compares tags by identity, so the same object that was set as the request's
            // tag must be passed.
            queue.cancelAll(tag);
        }
    }

    public <T> Request<T> send(Request<T> request) {
        if (queue == null) {
            // The cache lives in a "volley" folder under the app's cache directory, and start()
            // launches the queue's dispatcher threads.
            queue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "volley")), new BasicNetwork(new OkHttpStack()));
            queue.start();
        }
        return queue.add(request);
    }

    /** The same as send, as the flight search names it. */
    public <T> Request<T> add(Request<T> request) {
        return send(request);
    }

    /** The same as send, as the session's callers name it. */
    public <T> Request<T> submit(Request<T> request) {
        return send(request);
    }
}
