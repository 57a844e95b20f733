package com.dravavo.app.notification;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

/**
 * Requests a new registration whenever the InstanceID token changes.
 */
public class GoogleInstanceIDListenerService extends InstanceIDListenerService {

    public GoogleInstanceIDListenerService() {
        super();
    }

    /**
     * Called when the InstanceID token is refreshed.
     */
    @Override
    public final void onTokenRefresh() {
        // Start the service to refresh the token
        startService(new Intent(this, NotificationRegistrationIntentService.class));
    }
}
