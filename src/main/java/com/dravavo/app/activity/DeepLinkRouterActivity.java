package com.dravavo.app.activity;

import android.app.Activity;
import android.os.Bundle;

import com.dravavo.app.manager.DravavoApplication;

import elrolia.cYYl96.wCJe34.aiEcd6.wNxFp1.LoginActivity;

/**
 * Where the app starts anew (BaseActivity restarts the task here after process death): a user who
 * is not signed in goes to the login screen.
 */
public class DeepLinkRouterActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DravavoApplication.initialize();
        if (!DravavoApplication.getComponent(this).getAuthManager().isLoggedIn()) {
            startActivity(LoginActivity.createIntent(this));
        }
        finish();
    }
}
