/*
 * Shows the call-back screen in one of two states chosen by intent extras: a wait estimate in
 * minutes, or a call back already in progress. In both states the action button opens
 * OpenInAppActivity with "/message_launch_assist" as its action, which relays that path to the
 * phone, and then this screen finishes.
 */
package com.dravavo.app.wear.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravavo.app.R;

public class AssistMeActivity extends BaseActivity {

    @BindView(R.id.waitTime)
    TextView waitTime;
    @BindView(R.id.waitTimeUnit)
    TextView waitTimeUnit;
    @BindView(R.id.actionButton)
    TextView actionButton;
    @BindView(R.id.estimateContainer)
    View estimateContainer;
    @BindView(R.id.progressContainer)
    View progressContainer;

    private int waitEstimate;
    private boolean inProgress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.assist_me_activity);
        ButterKnife.bind(this);

        // Falls back to 5 when the extra is missing; HomeActivity only sends a value that is 0 or
        // more.
        waitEstimate = getIntent().getIntExtra("extraCallBackValue", 5);
        inProgress = getIntent().getBooleanExtra("extraCallBackInProgress", false);

        actionButton.setOnClickListener(new LaunchOnPhoneClickListener());

        if (inProgress) {
            estimateContainer.setVisibility(View.GONE);
            progressContainer.setVisibility(View.VISIBLE);
            actionButton.setText(R.string.launch_on_phone);
        } else {
            progressContainer.setVisibility(View.GONE);
            estimateContainer.setVisibility(View.VISIBLE);
            waitTime.setText(String.valueOf(waitEstimate));
            // The count selects the plural form from resources, so an estimate of 1 and one of 5
            // can get different unit words.
            String unit = getResources().getQuantityString(R.plurals.minutes, waitEstimate);
            waitTimeUnit.setText(unit);
            actionButton.setText(R.string.request_call_back);
        }

        trackState("WatchApp.AssistMeCallBack");
    }

    private final class LaunchOnPhoneClickListener implements View.OnClickListener {

        @Override
        public final void onClick(View view) {
            Intent intent = new Intent(AssistMeActivity.this, OpenInAppActivity.class);
            // The action doubles as the message path, which OpenInAppActivity reads back with
            // getAction() and forwards to WearMessageService.
            intent.setAction("/message_launch_assist");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Read by the ConfirmationActivity superclass of OpenInAppActivity to pick the
            // open-on-phone animation.
            intent.putExtra(androidx.wear.activity.ConfirmationActivity.EXTRA_ANIMATION_TYPE, androidx.wear.activity.ConfirmationActivity.OPEN_ON_PHONE_ANIMATION);
            startActivity(intent);
            finish();
        }
    }
}
