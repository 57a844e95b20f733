package com.dravavo.app.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * On login: loads the signed-in user's personalization.
 */
class PersonalizationManager$1 extends BroadcastReceiver {

    private final PersonalizationManager manager;

    PersonalizationManager$1(PersonalizationManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        manager.load();
    }
}
