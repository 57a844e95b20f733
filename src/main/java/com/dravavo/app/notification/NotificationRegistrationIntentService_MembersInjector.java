/*
 * Stores the session and request managers in the service's package-visible fields in one static
 * call. Each argument is stored as given, null included, and overwrites whatever the field held.
 */
package com.dravavo.app.notification;

import com.dravavo.app.manager.RequestManager;
import com.dravavo.app.manager.SessionManager;

/**
 * Sets NotificationRegistrationIntentService's injected fields, from its own package as Dagger's
 * members injectors do.
 */
public final class NotificationRegistrationIntentService_MembersInjector {

    private NotificationRegistrationIntentService_MembersInjector() {
    }

    public static void injectMembers(NotificationRegistrationIntentService service, SessionManager sessionManager,
                                     RequestManager requestManager) {
        service.sessionManager = sessionManager;
        service.requestManager = requestManager;
    }
}
