/*
 * Inflates the legal layout, binds its views and, on each click, opens the URL that the remote
 * configuration holds at that moment.
 */
package com.dravavo.app.activity;

import android.os.Bundle;

import com.dravavo.app.R;
import com.dravavo.app.manager.ConfigManager2;
import com.dravavo.app.util.NetworkUtils;

/**
 * The legal information: its privacy policy and its terms open in the browser. Signed in or not,
 * the user reaches it (the sign-in's terms link, the navigation drawer).
 */
public class LegalInformationActivity extends BaseActivity {

    private ConfigManager2 remoteConfig;
    private LegalInformationActivity_ViewBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        remoteConfig = new ConfigManager2(this);
        setContentView(R.layout.activity_legal_information);
        // Bound only after setContentView, since the binding looks its views up in the decor view;
        // it is unbound before the base's onDestroy.
        binding = new LegalInformationActivity_ViewBinding(this, getWindow().getDecorView());
    }

    @Override
    public void onDestroy() {
        binding.unbind();
        super.onDestroy();
    }

    void onPrivacyPolicyClicked() {
        NetworkUtils.openUrl(this, remoteConfig.getPrivacyPolicyUrl());
    }

    void onTermsClicked() {
        NetworkUtils.openUrl(this, remoteConfig.getTermsAndConditionsUrl());
    }
}
