package com.dravavo.app.injection;

import com.dravavo.app.activity.BaseActivity;

/**
 * Gives each screen the app-wide objects it uses.
 */
public interface ActivityComponent {

    void inject(BaseActivity activity);
}
