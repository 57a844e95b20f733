/*
 * Eager singleton whose RequestManager is created lazily, with the application context, on the
 * first getRepository call. The method is synchronized, so concurrent first calls still create a
 * single instance, and every later call returns that same one.
 */
package com.client.app.session;

import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.manager.RequestManager;

/** The app's session-wide objects for code that is not injected: the queue of its Volley requests. */
public final class SessionProvider {

    private static final SessionProvider INSTANCE = new SessionProvider();
    private RequestManager repository;

    private SessionProvider() {
    }

    public static SessionProvider getInstance() {
        return INSTANCE;
    }

    public synchronized RequestManager getRepository() {
        if (repository == null) {
            repository = new RequestManager(DravavoApplication.getContext());
        }
        return repository;
    }
}
