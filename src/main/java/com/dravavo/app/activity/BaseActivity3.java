/*
 * Extends BaseActivity with aliases and hooks for the trip, hotel and flight screens. During
 * injectActivity it copies BaseActivity's injected fields into the names these screens use,
 * fetches the trip and flight managers from the application component, and then calls inject for
 * subclass fields. On every resume it calls trackScreenView, after creation it can hide the action
 * bar, and it forwards permission answers one at a time to onPermissionGranted. Most other methods
 * are thin wrappers over BaseActivity's dialog, loading and receiver helpers.
 */
package com.dravavo.app.activity;

import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.widget.Toast;

import com.dravavo.app.activity.fragment.dialog.AlertDialogFragment;
import com.dravavo.app.injection.ActivityComponent;
import com.dravavo.app.manager.AuthManager;
import com.dravavo.app.manager.ConfigManager2;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.manager.PermissionManager;
import com.dravavo.app.manager.TripManager;
import com.dravavo.app.ui.listitem.model.ListItemTypes;

/**
 * The app's BaseActivity with what the trip screens add to it: the remote config, the analytics
 * under the name they call, the permission state, local receivers, dialogs with two actions, the
 * screen's own injection and the screen view it tracks when shown.
 */
public abstract class BaseActivity3 extends BaseActivity {

    /**
     * A new ConfigManager2 is created on every injection rather than taken from the component, so
     * each screen has its own instance.
     */
    protected ConfigManager2 remoteConfig;
    protected com.dravavo.app.manager.AnalyticsTracker analytics;
    protected PermissionManager permissionManager;
    /** The signed-in user's session, under the name the trip screens call it. */
    protected AuthManager productSession;
    protected TripManager tripManager;
    /** The signed-in user's session, under the name the flight screens call it. */
    protected AuthManager userManager;
    /** The app's flight search, which the flight pricing screens read. */
    protected com.dravavo.app.manager.FlightSearchManager flightManager;
    /** The images that the screens loaded, by key. */
    protected final android.util.LruCache<String, android.graphics.Bitmap> imageCache = com.dravavo.app.util.ImageLoaderUtil.MEMORY_CACHE;

    @Override
    public void injectActivity(ActivityComponent activityComponent) {
        super.injectActivity(activityComponent);
        remoteConfig = new ConfigManager2(this);
        // These copies take the BaseActivity fields' values at this moment; if those fields are
        // replaced later, the copies keep the old objects.
        analytics = analyticsTracker;
        permissionManager = appState;
        // productSession and userManager both get userSession, so at this point the two names
        // refer to the same AuthManager.
        productSession = userSession;
        tripManager = DravavoApplication.getComponent(this).getTripManager();
        userManager = userSession;
        flightManager = DravavoApplication.getComponent(this).getFlightSearchFilterManager();
        // Called last so that an override of inject can already use every field set above;
        // BaseActivity2 depends on this.
        inject(activityComponent);
    }

    /** The screen's own fields from the component; nothing by default. */
    protected void inject(ActivityComponent activityComponent) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including a return from another screen, so a subclass's
        // trackScreenView fires once per showing, not once per creation.
        trackScreenView();
    }

    /** The screen view that analytics gets each time the screen is shown. */
    protected void trackScreenView() {
    }

    /** Whether the screen shows its action bar; a full-screen one (an interstitial) hides it. */
    protected boolean shouldShowToolbar() {
        return true;
    }

    /** Whether the screen offers the app's navigation; these screens have none of their own. */
    protected boolean shouldShowNavigation() {
        return false;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Done in onPostCreate, after the subclass's onCreate has set up its layout and action
        // bar; a screen without an action bar gets null and is left alone.
        if (!shouldShowToolbar() && getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    /** The screen's request fragment, which hands it the answers of its requests. */
    protected final com.dravavo.app.activity.fragment.RequestFragment getRequestFragment() {
        return getResponseReceiverFragment();
    }

    /** A progress message that the user can't dismiss, until hideProgress. */
    protected final void showProgress(String message) {
        showLoadingIndicator(message, false);
    }

    protected final void hideProgress() {
        hideLoading();
    }

    /** An error in a dialog that the user dismisses. */
    protected final void showError(String message) {
        showSimpleDialog(null, message, getString(android.R.string.ok));
    }

    /** The navigation item that the screen belongs to. */
    public ListItemTypes.ListItemType getListItemType() {
        // getItemType, getListItemType and getTripCategory chain down to getTripCategory, which
        // returns null; overriding getTripCategory sets all three, while an override of
        // getTripCategory that calls either of the other two would recurse without end.
        return getTripCategory();
    }

    /** The same, under the name that the hotel screens give it. */
    public ListItemTypes.ListItemType getTripCategory() {
        return null;
    }

    /** The same, under the name that some screens give it. */
    public ListItemTypes.ListItemType getItemType() {
        return getListItemType();
    }

    /** Shows the title in the toolbar. */
    protected void setToolbarTitle(CharSequence title) {
        setTitle(title);
    }

    /** Starts the screen of the class, with the extras if any. */
    public static void launchActivity(android.app.Activity activity, Class<? extends android.app.Activity> screen, Bundle extras) {
        android.content.Intent intent = new android.content.Intent(activity, screen);
        // Null extras start the screen with no extras.
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
    }

    /** Starts the screen from the activity. */
    public static void launchActivity(android.app.Activity activity, android.content.Intent intent) {
        activity.startActivity(intent);
    }

    /** Starts the screen from a view's context. */
    public static void open(android.content.Context context, android.content.Intent intent) {
        // Callers outside an activity context must set FLAG_ACTIVITY_NEW_TASK on the intent
        // themselves; this only passes it on.
        context.startActivity(intent);
    }

    /** A dialog of the screen was closed without its action. */
    protected void onDialogClosed() {
    }

    /** The subtitle under the toolbar's title. */
    protected void setSubtitle(CharSequence subtitle) {
        // Without an action bar the subtitle is dropped without notice.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setSubtitle(subtitle);
        }
    }

    protected void setToolbarSubtitle(CharSequence subtitle) {
        setSubtitle(subtitle);
    }

    /** A short message that goes away by itself. */
    protected void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /** A message that the screen could not do what was asked. */
    protected void showErrorMessage(String message) {
        showMessage(message);
    }

    /**
     * showDialog and showAlertDialog below take the same arguments and make the same call, passing
     * the two button texts, the type and the extras on unchanged.
     */
    protected final void showDialog(String title, String message, String inAppButtonText,
            String outAppButtonText, AlertDialogFragment.DialogType dialogType, Bundle extraParams) {
        showDialogWithActions(title, message, inAppButtonText, outAppButtonText, dialogType, extraParams);
    }

    protected final void registerLocalReceiver(BroadcastReceiver receiver, String action) {
        registerReceiver(receiver, action);
    }

    protected final void showAlertDialog(String title, String message, String inAppButtonText,
            String outAppButtonText, AlertDialogFragment.DialogType dialogType, Bundle extraParams) {
        showDialogWithActions(title, message, inAppButtonText, outAppButtonText, dialogType, extraParams);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The loop stops at the shorter array, so an interrupted request, which Android answers
        // with empty arrays, makes no calls; two permissions with results GRANTED and DENIED give
        // two calls in that order.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            // Called for denials too; an override compares grantResult with
            // PackageManager.PERMISSION_GRANTED before acting.
            onPermissionGranted(requestCode, permissions[i], grantResults[i]);
        }
    }

    /** A permission asked for was answered, granted or not. */
    public void onPermissionGranted(int requestCode, String permission, int grantResult) {
    }
}
