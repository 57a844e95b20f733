/*
 * A ConfirmationActivity that, each time it starts, forwards its intent action as a message path
 * to WearMessageService, along with any byte payload extra. Callers get the confirmation animation
 * while the message goes to the phone.
 */
package com.dravavo.app.wear.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.wear.activity.ConfirmationActivity;

import com.dravavo.app.wear.service.WearMessageService;
import com.dravavo.common.util.CollectionUtils;

public class OpenInAppActivity extends ConfirmationActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // disable the activity transition
        overridePendingTransition(0,0);
    }

    @Override
    protected void onStart() {
        super.onStart();
        
        // The action carries the message path; nothing is sent when the path is empty.
        String messagePath = getIntent().getAction();
        // The extra may be absent, in which case null is passed on as the payload.
        byte[] messagePayload = getIntent().getByteArrayExtra("extraMessagePayload");

        if (CollectionUtils.isNotEmpty(messagePath)) {
            Intent msgIntent = new Intent();
            msgIntent.putExtra("extraMessagePath", messagePath);
            msgIntent.putExtra("extraMessagePayload", messagePayload);
            msgIntent.setClass(this, WearMessageService.class);

            startService(msgIntent);
        }

    }
}
