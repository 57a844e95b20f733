/*
 * Stand-in for Google Cloud Messaging's GcmListenerService (play-services-gcm, which no registry
 * here serves): the push service itself can't be had. It does what the app's subclass relies on:
 * a push arrives as an intent with action RECEIVE whose extras are the message data and whose
 * "from" extra names the sender; the service hands them to onMessageReceived and stops. A test
 * or the start command delivers a message with deliver().
 */
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class GcmListenerService extends Service {

    public static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
    public static final String EXTRA_FROM = "from";

    public void onMessageReceived(String from, Bundle data) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_RECEIVE.equals(intent.getAction())) {
            Bundle data = intent.getExtras() != null ? new Bundle(intent.getExtras()) : new Bundle();
            String from = data.getString(EXTRA_FROM);
            data.remove(EXTRA_FROM);
            // This runs on the main thread, inside onStartCommand, where the real service calls
            // onMessageReceived on a background thread.
            onMessageReceived(from, data);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** The intent that delivers data from sender to the app's listener service. */
    public static Intent deliver(Context context, String from, Bundle data) {
        Intent intent = new Intent(ACTION_RECEIVE).setPackage(context.getPackageName());
        intent.putExtras(data);
        intent.putExtra(EXTRA_FROM, from);
        return intent;
    }

    /** The delivery intent aimed at the given listener service. */
    public static Intent deliver(Context context, Class<? extends GcmListenerService> service, String from, Bundle data) {
        return deliver(context, from, data).setComponent(new ComponentName(context, service));
    }
}
