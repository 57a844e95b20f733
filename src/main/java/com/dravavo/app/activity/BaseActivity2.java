/*
 * Adds hotel check-out helpers on top of BaseActivity3: the hotel store is fetched during
 * injection, one-button dialogs route their button press to onDialogResult, and progress and
 * loading dialogs delegate to BaseActivity3's indicator. A rateValid flag starts true and is
 * changed through setRateValid.
 */
package com.dravavo.app.activity;

import android.os.Bundle;

import com.dravavo.app.activity.fragment.dialog.AlertDialogFragment;
import com.dravavo.app.injection.ActivityComponent;
import com.dravavo.app.manager.CheckoutManager;
import com.dravavo.app.manager.DravavoApplication;

/**
 * The base of the hotel check-out screens: BaseActivity3 with the hotel being booked (the
 * opened-hotel store, as searchSession), dialogs whose button answers onDialogResult, and a
 * progress dialog.
 */
public abstract class BaseActivity2 extends BaseActivity3 {

    /** The hotel being booked, its search and the company's travel info for its rate. */
    protected CheckoutManager searchSession;

    /** Whether the screen's rate can still be booked; false once the back end said it is gone. */
    protected boolean rateValid = true;

    @Override
    protected void inject(ActivityComponent activityComponent) {
        super.inject(activityComponent);
        // Runs after super.inject, and BaseActivity3 calls inject only after its own fields are
        // set, so searchSession is ready once injectActivity returns.
        searchSession = DravavoApplication.getComponent(this).getHotelStore();
    }

    /** A dialog with one button that only closes it. */
    protected final void showAlertDialog(String title, String message, String buttonText) {
        // Defaults to SIMPLE_DISMISSIBLE_DIALOG as the type passed on to showDialog.
        showAlertDialog(title, message, buttonText, AlertDialogFragment.DialogType.SIMPLE_DISMISSIBLE_DIALOG);
    }

    /** A dialog with one button, which answers onDialogResult with the type. */
    protected final void showAlertDialog(String title, String message, String buttonText,
            AlertDialogFragment.DialogType dialogType) {
        showDialog(title, message, buttonText, dialogType);
    }

    @Override
    public void onDialogAction(AlertDialogFragment.DialogType dialogType, Bundle extras) {
        // Every dialog action of this screen reaches onDialogResult with the same type and extras;
        // subclasses override onDialogResult, not this.
        onDialogResult(dialogType, extras);
    }

    /** The button of a dialog of the type was pressed; nothing by default. */
    public void onDialogResult(AlertDialogFragment.DialogType dialogType, Bundle arguments) {
    }

    /** A progress message that the user can't dismiss, until hideProgressDialog. */
    protected final void showProgressDialog(String message) {
        showProgress(message);
    }

    protected final void hideProgressDialog() {
        hideProgress();
    }

    /** The loading dialog with the message. */
    public void showLoading(String message) {
        // Uses the same false flag as showProgress in BaseActivity3, so both show the same kind of
        // indicator.
        showLoadingIndicator(message, false);
    }

    protected void setRateValid(boolean valid) {
        rateValid = valid;
    }
}
