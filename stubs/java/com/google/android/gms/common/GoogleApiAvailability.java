/*
 * Stand-in for Google Play services' GoogleApiAvailability (play-services-base, served only from
 * Google's repository): the device's Play services can't be had here, and the stand-in takes them
 * as present and current; the error dialog names the code.
 */
package com.google.android.gms.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class GoogleApiAvailability {

    public static final int GOOGLE_PLAY_SERVICES_VERSION_CODE = 12451000;

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context, int minVersion) {
        return ConnectionResult.SUCCESS;
    }

    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode,
                                 DialogInterface.OnCancelListener cancelListener) {
        // The requestCode is ignored, and a dialog is made for any code, even SUCCESS, where Play
        // services gives null for errors the user can't resolve.
        return new AlertDialog.Builder(activity)
                .setMessage(ConnectionResult.getStatusString(errorCode))
                .setOnCancelListener(cancelListener)
                .create();
    }
}
