/*
 * Works out and requests runtime permissions for a screen's Activity. A private preferences file
 * records, per permission, whether the app has ever asked for it. That record tells a never-asked
 * permission from one refused for good, since shouldShowRequestPermissionRationale is false in
 * both cases. requestLocationPermission sets the record before showing the system dialog, and
 * getPermissionState reads it.
 */
package com.dravavo.app.manager;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * App state that the screens share: the product change that is pending, if any; and the state of
 * the runtime permissions that the screens ask for.
 */
public class PermissionManager {

    /**
     * The request code passed to requestPermissions; the Activity's onRequestPermissionsResult
     * receives it back and uses it to know the answer is for location.
     */
    public static final int LOCATION_REQUEST_CODE = 7;
    private static final String PREFS = "permission_requests";

    public Object pendingState;

    public enum PermissionState {
        GRANTED,
        ASK,
        DENIED_TEMPORARILY,
        DENIED_FOREVER
    }

    /**
     * Granted; else never asked (ask); else refused with a reason to show (temporarily); else
     * refused for good.
     */
    public PermissionState getPermissionState(Activity activity, String permission) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return PermissionState.GRANTED;
        }
        // A permission with no record reads as never asked, whatever the system state, because the
        // stored default is false.
        if (!activity.getSharedPreferences(PREFS, Activity.MODE_PRIVATE).getBoolean(permission, false)) {
            return PermissionState.ASK;
        }
        // After a plain refusal the system still offers the dialog and rationale is true. After
        // the user picks "don't ask again" it is false.
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
                ? PermissionState.DENIED_TEMPORARILY : PermissionState.DENIED_FOREVER;
    }

    /** Asks for the fine location; the screen hears of the answer in onRequestPermissionsResult. */
    public void requestLocationPermission(Activity activity, int rationaleResId) {
        String permission = "android.permission.ACCESS_FINE_LOCATION";
        // The record is written before the dialog shows, so even a dismissed dialog counts as
        // asked.
        activity.getSharedPreferences(PREFS, Activity.MODE_PRIVATE).edit().putBoolean(permission, true).apply();
        ActivityCompat.requestPermissions(activity, new String[] {permission}, LOCATION_REQUEST_CODE);
    }

    /**
     * Tells why the screen needs the location, with an action that asks for it.
     */
    public void showPermissionMessage(final Activity activity, int messageResId) {
        // The snackbar sits on the Activity's content view and stays for LENGTH_LONG. Its action
        // asks again through requestLocationPermission, passing messageResId along.
        com.google.android.material.snackbar.Snackbar.make(activity.findViewById(android.R.id.content), messageResId,
                com.google.android.material.snackbar.Snackbar.LENGTH_LONG)
                .setAction(com.dravavo.app.R.string.general_action_allow, v -> requestLocationPermission(activity, messageResId))
                .show();
    }
}
