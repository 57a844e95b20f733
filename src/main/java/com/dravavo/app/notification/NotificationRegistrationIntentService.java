/*
 * Fetches a GCM registration token on the IntentService worker thread and uploads it to the
 * backend. The constructor injects the session and request managers through the static component.
 * The inner callback stores the uploaded token in the session on success and clears it on failure.
 */
package com.dravavo.app.notification;

import android.app.IntentService;
import android.content.Intent;

import com.android.volley.VolleyError;
import com.dravavo.app.connection.callback.ResponseCallback;
import com.dravavo.app.connection.request.GcmTokenUploadRequest;
import com.dravavo.app.entity.notifications.GcmToken;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.manager.RequestManager;
import com.dravavo.app.manager.SessionManager;
import com.google.android.gms.iid.InstanceID;

import timber.log.Timber;

public class NotificationRegistrationIntentService extends IntentService {

    protected SessionManager sessionManager;

    protected RequestManager requestManager;

    public NotificationRegistrationIntentService() {
        super("NotificationRegistrationIntentService");
        DravavoApplication.getComponent().getServiceComponent().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        final InstanceID instanceID = InstanceID.getInstance(this);
        try {
            // getToken blocks on network work, which is allowed here because onHandleIntent runs
            // off the main thread.
            String token = instanceID.getToken("YOUR_GCM_SENDER_ID", "GCM", null);

            /*
             * Upload it to the service
             */
            GcmToken gcm = new GcmToken(token);
            final TokenUploadCallback uploadCallback = new TokenUploadCallback(gcm);
            final GcmTokenUploadRequest request = new GcmTokenUploadRequest(gcm, uploadCallback);
            requestManager.send(request);
        }
        catch (Exception e) {
            // Any failure getting or sending the token is only logged, and the session token is
            // left as it was.
            Timber.e("Error generating GCM registration token");
        }
    }

    /**
     * Keeps the token it was created with, so on success the session stores exactly the token that
     * was uploaded.
     */
    private final class TokenUploadCallback extends ResponseCallback {

        GcmToken token;

        TokenUploadCallback(GcmToken token) {
            this.token = token;
        }

        @Override
        public final void onSuccess(Object t) {
            sessionManager.token = this.token;
            Timber.i("GCM token upload success");
        }

        @Override
        protected final void onFailure(VolleyError exception) {
            // Clears the session token, so no token counts as registered after a failed upload.
            sessionManager.token = null;
            Timber.w("GCM token upload failure");
        }
    }
}
