/*
 * A broadcast receiver that reloads the PersonalizationManager's settings from storage each time
 * it receives an intent, whatever the intent holds.
 */
package com.dravavo.app.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * On login: loads the signed-in user's personalization.
 */
class PersonalizationLoginReceiver extends BroadcastReceiver {

    private final PersonalizationManager manager;

    PersonalizationLoginReceiver(PersonalizationManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        manager.load();
    }
}
