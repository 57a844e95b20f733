/*
 * Initializes the application, then starts either the login or the home screen and finishes
 * itself, so the router never stays in the back stack.
 */
package com.dravavo.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dravavo.app.home.HomeActivity;
import com.dravavo.app.manager.DravavoApplication;

import df5a7330a.vf28c9692.gffb5c729;

import elrolia.cYYl96.wCJe34.aiEcd6.wNxFp1.LoginActivity;

/**
 * Where the app starts anew (BaseActivity restarts the task here after process death): a user who
 * is not signed in goes to the login screen, a signed-in user to the home.
 */
public class DeepLinkRouterActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the component is read for the auth manager.
        DravavoApplication.initialize();
        if (!DravavoApplication.getComponent(this).getAuthManager().isLoggedIn()) {
            startActivity(LoginActivity.createIntent(this));
        } else {
            // A signed-in user goes home, with the link that opened the app, if one did.
            Intent home = new Intent(this, HomeActivity.class);
            if (getIntent().getData() != null) {
                // The link's URI is passed as a string; the home screen gets no extra when the
                // launch carried none.
                home.putExtra(gffb5c729.ufa5feb3f("10902"), getIntent().getData().toString());
            }
            startActivity(home);
        }
        finish();
    }
}
