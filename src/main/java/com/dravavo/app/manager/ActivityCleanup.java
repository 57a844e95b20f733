/*
 * Closes the soft keyboard for a screen's window when asked. It does nothing if either the input
 * service or the window is missing.
 */
package com.dravavo.app.manager;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * Lets go of what a destroyed screen still holds.
 */
public class ActivityCleanup {

    /**
     * The keyboard is closed for the screen's window, so it keeps no reference to the screen.
     */
    public void cleanup(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without the service or a window there is no window token to hide the keyboard from, so
        // the call is skipped.
        if (imm != null && activity.getWindow() != null) {
            // The flag 0 sets no extra conditions on hiding.
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}
