/*
 * A broadcast receiver that empties the PersonalizationManager's settings, both in memory and in
 * storage, each time it receives an intent, whatever the intent holds.
 */
package com.dravavo.app.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * On logout: drops the personalization of the user who left.
 */
class PersonalizationLogoutReceiver extends BroadcastReceiver {

    private final PersonalizationManager manager;

    PersonalizationLogoutReceiver(PersonalizationManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        manager.clear();
    }
}
