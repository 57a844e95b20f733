/*
 * Shows a travel agent's contact details for the signed-in user, with a line naming the booking
 * reference when the intent carries one and that line hidden otherwise. The details come from the
 * shared AgentAssistManager: if they are already loaded, the contact fragment is added at once;
 * otherwise success and failure receivers are registered, the loading state is shown and a fetch
 * is started, and each broadcast ends the loading state with either the fragment or the error
 * view. Receivers exist only on that fetch path, which onDestroy depends on.
 */
package com.dravavo.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dravavo.app.R;
import com.dravavo.app.activity.fragment.agentassist.AssistMeContactInfoFragment;
import com.dravavo.app.manager.AgentAssistManager;
import com.dravavo.app.manager.DravavoApplication;

/**
 * Assistance from a travel agent: the customer care contact information of the signed-in user,
 * for a trip when it is opened with the trip's booking reference (and the trip's text for the
 * agent). The contact information is loaded first where the agent assist service has not given
 * it yet.
 */
public class AssistMeActivity extends BaseActivity {

    /**
     * Intent extra keys; package-private, so code outside this package goes through createIntent
     * to set them.
     */
    static final String EXTRA_BOOKING_REFERENCE = "extraBookingReference";
    static final String EXTRA_FREE_FORM_TEXT = "extraFreeFormText";

    private AgentAssistManager assistManager;
    private BroadcastReceiver contactInfoSucceeded;
    private BroadcastReceiver contactInfoFailed;

    /**
     * Either argument may be null; a null booking reference makes onCreate hide the trip line.
     */
    public static Intent createIntent(Context context, String bookingReference, String freeFormText) {
        Intent intent = new Intent(context, AssistMeActivity.class);
        intent.putExtra(EXTRA_BOOKING_REFERENCE, bookingReference);
        intent.putExtra(EXTRA_FREE_FORM_TEXT, freeFormText);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assist_me);
        setTitle(R.string.assist_me_title);
        String bookingReference = getIntent().getStringExtra(EXTRA_BOOKING_REFERENCE);
        TextView tripView = findViewById(R.id.assistMeTrip);
        if (bookingReference != null) {
            // With reference "AB12", the trip line shows the assist_me_trip string formatted with
            // "AB12".
            tripView.setText(getString(R.string.assist_me_trip, bookingReference));
        } else {
            tripView.setVisibility(View.GONE);
        }

        assistManager = DravavoApplication.getComponent().getAgentAssistManager();
        // Returning here leaves both receivers null, which onDestroy relies on to skip
        // unregistering.
        if (assistManager.isContactInfoLoaded()) {
            showContactInfo();
            return;
        }
        // Listened to from now on, not from onResume: the answer may come while the screen starts.
        contactInfoSucceeded = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                hideLoading();
                showContactInfo();
            }
        };
        contactInfoFailed = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                hideLoading();
                findViewById(R.id.assistMeError).setVisibility(View.VISIBLE);
            }
        };
        // Registered before the fetch starts so that an answer arriving right away is not missed.
        receiverRegistry.register(contactInfoSucceeded, AgentAssistManager.CONTACT_INFO_SUCCEEDED);
        receiverRegistry.register(contactInfoFailed, AgentAssistManager.CONTACT_INFO_FAILED);
        showLoading();
        assistManager.fetchContactInfo();
    }

    @Override
    public void onDestroy() {
        // Checking one receiver is enough: both are set together or neither is.
        if (contactInfoSucceeded != null) {
            receiverRegistry.unregisterReceiver(contactInfoSucceeded);
            receiverRegistry.unregisterReceiver(contactInfoFailed);
        }
        super.onDestroy();
    }

    private void showContactInfo() {
        // An existing fragment, restored after re-creation or added by an earlier success, is
        // kept, so at most one contact fragment is shown.
        if (getSupportFragmentManager().findFragmentById(R.id.assistMeContent) == null) {
            // commitAllowingStateLoss lets the add go through even when the broadcast arrives
            // after the activity has saved its state.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.assistMeContent, new AssistMeContactInfoFragment())
                    .commitAllowingStateLoss();
        }
    }
}
