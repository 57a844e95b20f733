package com.dravavo.app.manager;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Sends the app's Volley requests through one queue; answers come back on the main thread.
 */
public class RequestManager {

    private final Context context;
    private RequestQueue queue;

    public RequestManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public <T> Request<T> send(Request<T> request) {
        if (queue == null) {
            queue = Volley.newRequestQueue(context);
        }
        return queue.add(request);
    }
}
