/*
 * Base screen for activities: it injects shared managers as the base context is attached, and it
 * detects an activity created while the application is uninitialized, which it reports as a
 * process death and answers by restarting the task at DeepLinkRouterActivity. It drives a loading
 * dialog whose message and cancelability survive recreation through the saved-instance bundle.
 * Receivers queued with registerReceiver are registered in onResume and unregistered in onPause,
 * and onPause also stores the pause time that the restart path reports. onResume decides whether
 * cached base URLs need a refresh and whether to announce the app-opened event.
 */
package com.dravavo.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.snackbar.Snackbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.adobe.mobile.Analytics;
import com.dravavo.app.R;
import com.dravavo.app.activity.fragment.BaseFragment;
import com.dravavo.app.activity.fragment.RequestFragment;
import com.dravavo.app.activity.fragment.dialog.AlertDialogFragment;
import com.dravavo.app.activity.fragment.dialog.AlertDialogFragment.DialogType;
import com.dravavo.app.manager.ActivityCleanup;
import com.dravavo.app.manager.AnalyticsTracker;
import com.dravavo.app.manager.AuthManager;
import com.dravavo.app.manager.BroadcastManager;
import com.dravavo.app.manager.ConfigManager;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.manager.FeatureManager;
import com.dravavo.app.manager.ImageCache;
import com.dravavo.app.manager.PermissionManager;
import com.dravavo.app.manager.RequestManager;
import com.dravavo.app.injection.ActivityComponent;
import com.dravavo.app.injection.AppComponent;
import com.dravavo.app.ui.widget.LoadingDialog;
import com.dravavo.common.model.JsonObject;
import com.dravavo.common.util.BundleUtils;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.support.app.SupportActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.joda.time.Period;
import org.joda.time.format.PeriodFormatterBuilder;

import ui.context.wrapper.app.AppContextWrapper;
import util.log.Logger;

public abstract class BaseActivity extends SupportActivity implements AlertDialogFragment.DialogListener {
    protected ActivityCleanup activityCleanup;
    protected ConfigManager configManager;
    protected PermissionManager appState;
    /**
     * Used as a key-value store for the last pause time under keyLastPauseTimestamp, written in
     * onPause and read in onCreate.
     */
    protected ImageCache preferenceStore;
    protected BroadcastManager receiverRegistry;
    public AnalyticsTracker analyticsTracker;
    public AuthManager userSession;
    /**
     * Created anew by each setContentView overload and null until one runs, so every loading
     * helper that dereferences it needs setContentView first.
     */
    protected LoadingDialog loadingDialog;
    protected FragmentManager fragmentManager;
    /** The opened hotel (the app's opened-hotel store), which the hotel's screens read. */
    protected booking.HotelManager hotelDetailsManager;
    protected FeatureManager featureManager;
    protected RequestManager requestManager;
    public ActivityComponent activityInjector;
    protected AppComponent appComponent;
    /**
     * Message and cancelability of the loading dialog the screen should show, or null when none;
     * saved in onSaveInstanceState and read back in onCreate so a recreated screen can show the
     * dialog again.
     */
    private LoadingIndicatorState loadingState;
    /**
     * Parallel lists where the receiver at index i belongs to the action at index i; both are
     * created in onCreate, so registerReceiver must not be called before it.
     */
    private List<BroadcastReceiver> receivers;
    private List<String> receiverActions;

    @Override
    public void setContentView(View view) {
        super.setContentView(view);

        // Each overload builds a new loading dialog after the content is set, replacing any
        // earlier instance.
        initLoadingIndicator();
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);

        initLoadingIndicator();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);

        initLoadingIndicator();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        boolean doRestart = false;
        // An uninitialized application at this point is treated as a process death: the app is
        // initialized here and the task is restarted instead of this screen being built normally.
        if (!DravavoApplication.isInitialized()) {
            Logger.error(new Throwable("DravavoApplication was uninitialized!"));
            DravavoApplication.initialize();
            // Written by onPause; a stored value of 0 leaves the duration as "?".
            long lastPauseTimestamp = preferenceStore.getLong("keyLastPauseTimestamp");
            String durationStr = "?";
            if (lastPauseTimestamp != 0L) {
                // Example: 3,900,000 ms since the pause gives 1 hour 5 minutes, printed as 01h05m;
                // seconds are not printed, and zero fields still print as 00 because of
                // printZeroAlways.
                Period period = new Period(System.currentTimeMillis() - lastPauseTimestamp);
                durationStr = new PeriodFormatterBuilder().printZeroAlways()
                        .minimumPrintedDigits(2).appendHours().appendSeparator("h")
                        .appendMinutes().appendSuffix("m").toFormatter().print(period);
            }

            String activityName = getClass().getSimpleName();

            HashMap<String, Object> contextData = new HashMap<String, Object>();
            String processDeathMessage = "processDeath:" + activityName + ":" + durationStr;

            // The same message goes into one map through both helpers, and the map is then sent as
            // a state hit with a null state name.
            AnalyticsTracker.setStateData(contextData, 56, processDeathMessage);
            AnalyticsTracker.setContextData(contextData, 56, processDeathMessage);
            Analytics.trackState(null, contextData);

            Logger.debug("Process death detected after %s of inactivity", durationStr);

            // The restart itself waits until super.onCreate has run.
            doRestart = true;
        }

        super.onCreate(savedInstanceState);

        if (doRestart) {
            // makeRestartActivityTask clears the current task and makes DeepLinkRouterActivity its
            // new root; the zero transition hides the swap.
            startActivity(Intent.makeRestartActivityTask(new Intent(this, DeepLinkRouterActivity.class).getComponent()));
            overridePendingTransition(0, 0);
            finish();
        }

        if (isSecureScreen()) {
            // Screenshots are not allowed in this activity
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        if (null != savedInstanceState) {
            // Restores a loading state that was pending when state was saved; onResumeFragments
            // shows it again.
            this.loadingState = BundleUtils.getSerializable(savedInstanceState, "extraLoadingIndicatorState", LoadingIndicatorState.class);
        }

        this.fragmentManager = getSupportFragmentManager();
        this.hotelDetailsManager = DravavoApplication.getComponent().getHotelStore();
        // Created per activity instance, unlike the hotel store fetched from the application
        // component.
        this.featureManager = new FeatureManager(this);

        // Created empty on every onCreate, so a recreated screen must queue its receivers again
        // with registerReceiver.
        receivers = new ArrayList<BroadcastReceiver>();
        receiverActions = new ArrayList<String>();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Register all broadcast receivers
        for (int i = 0, l = receivers.size(); i < l; i++) {
            final BroadcastReceiver receiver = receivers.get(i);
            final String action = receiverActions.get(i);
            // Each receiver is paired with the action at the same index, so both lists must stay
            // the same length.
            receiverRegistry.registerReceiver(receiver, action);
        }

        // Screens that configManager does not track get the onConfigUnavailable hook, which does
        // nothing unless overridden.
        if (!configManager.isTrackedActivity(getClass())) {
            onConfigUnavailable();
        }

        // While appState has a pendingState, all base-URL and app-opened handling below is
        // skipped, including recording lastResumedActivity.
        boolean productChanged = appState.pendingState != null;
        if (!productChanged) {
            // A refresh is needed only for a logged-in user whose cached base URLs are expired or
            // absent.
            boolean refreshBaseUrls = configManager.userSession.isLoggedIn()
                    && (configManager.baseUrlManager.cachePolicy.isExpired()
                    || configManager.baseUrlManager.baseUrls == null);
            boolean trackedActivity = configManager.isTrackedActivity(getClass());
            // Four cases: tracked with fresh URLs broadcasts APP_OPENED now; tracked with stale
            // URLs hands APP_OPENED to refresh; untracked with stale URLs refreshes with a null
            // action; untracked with fresh URLs does neither.
            if (trackedActivity && !refreshBaseUrls) {
                configManager.broadcastManager.sendBroadcast("com.dravavo.app.event.APP_OPENED");
            }
            if (refreshBaseUrls) {
                Logger.info("ConfigUI: refreshing base url cache.");
                if (trackedActivity) {
                    configManager.baseUrlManager.refresh(configManager.userSession.getAuthResponse().getProductId(),
                            "com.dravavo.app.event.APP_OPENED");
                } else {
                    configManager.baseUrlManager.refresh(configManager.userSession.getAuthResponse().getProductId(), null);
                }
            }
            // Recorded on every resume that gets past the pendingState check.
            configManager.lastResumedActivity = getClass();
        }
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();

        // Shows the saved state again only if the dialog exists and is not already showing, so an
        // indicator restored from the bundle reappears once fragments resume.
        if (loadingState != null && loadingDialog != null && !loadingDialog.isShowing()) {
            setLoadingCancelable(loadingState.cancelable);
            showLoadingMessage(loadingState.message);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // May store null, which onCreate then reads back when no indicator is pending.
        BundleUtils.putSerializable(outState, "extraLoadingIndicatorState", loadingState);
    }

    @Override
    public void onPause() {
        // Receivers only get broadcasts while the screen is resumed, since onResume registers them
        // again; the pause time stored below becomes the inactivity duration onCreate reports
        // after a process death.
        super.onPause();

        // Unregister all broadcast receivers
        for (BroadcastReceiver receiver : receivers) {
            receiverRegistry.unregisterReceiver(receiver);
        }

        // Save the current system time
        preferenceStore.putLong("keyLastPauseTimestamp", System.currentTimeMillis());
    }

    @Override
    protected void onDestroy() {
        // Only hides the dialog; loadingState is left as it is, unlike in hideLoadingIndicator.
        dismissLoadingIndicator();
        // Analytics are flushed only when the task's root activity is being destroyed.
        if (isTaskRoot() && analyticsTracker.adobeAnalytics != null) {
            analyticsTracker.adobeAnalytics.flush();
        }

        activityCleanup.cleanup(this);

        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate, so whatever is injected here, such as the preference store read in
        // onCreate, is ready there.
        super.attachBaseContext(new AppContextWrapper(newBase));

        appComponent = DravavoApplication.getComponent();
        activityInjector = appComponent.activityComponent();
        // Overridable so a subclass can inject itself through the component.
        injectActivity(activityInjector);
        requestManager = DravavoApplication.getComponent().getRequestManager();
    }

    /**
     * Returns false; subclasses return true to get FLAG_SECURE in onCreate.
     */
    protected boolean isSecureScreen() {
        return false;
    }

    public final void showLocationUnavailableDialog() {
        showSimpleDialog(null, getString(R.string.general_msg_current_location_unavailable), getString(R.string.general_action_dismiss));
    }

    public final void showLocationDisabledDialog(String message) {
        showDialogWithActions(getString(R.string.general_title_location_disabled), message, getString(R.string.general_action_settings), getString(R.string.general_action_cancel), AlertDialogFragment.DialogType.LOCATION_DISABLED, null);
    }

    public final void showLocationPermissionDeniedDialog() {
        showDialogWithActions(null, getString(R.string.general_location_permission_denied), getString(R.string.general_action_settings), getString(R.string.general_action_cancel), AlertDialogFragment.DialogType.LOCATION_PERMISSION_DENIED, null);
    }

    public final void showUpdateAvailableDialog() {
        showDialogWithActions(getString(R.string.general_msg_updateAvailable), getString(R.string.general_msg_updateAvailableMessage, getString(R.string.app_name)), getString(R.string.general_action_continue), getString(R.string.general_action_ignore), AlertDialogFragment.DialogType.UPDATE_AVAILABLE, null);
    }

    /**
     * Synchronized like the other loading-dialog methods.
     */
    public final synchronized void dismissLoadingIndicator() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public final void showDismissibleSnackbar(ViewGroup view, String message) {
        // The empty listener still makes the action button appear; Snackbar dismisses itself when
        // its action is tapped.
        View.OnClickListener dismissListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Do nothing
            }
        };

        Snackbar snackbar = makeSnackbar(view,
                message,
                getString(R.string.general_action_dismiss),
                dismissListener);
        snackbar.show();
    }

    protected static Snackbar makeSnackbar(ViewGroup view, String message, String action,
                                           View.OnClickListener dismissListener) {
        final int duration = Snackbar.LENGTH_LONG;
        Snackbar snackbar = Snackbar.make(view, message, duration);
        // The action label is shown upper-cased, so action must not be null.
        snackbar.setAction(action.toUpperCase(), dismissListener);
        return snackbar;
    }

    protected final void showCancelableLoading(String message) {
        showLoadingIndicator(message, true);
    }

    /**
     * The state is recorded before the dialog is shown so it survives recreation.
     */
    protected final void showLoadingIndicator(String message, boolean cancelable) {
        this.loadingState = new LoadingIndicatorState();
        this.loadingState.message = message;
        this.loadingState.cancelable = cancelable;

        setLoadingCancelable(cancelable);
        showLoadingMessage(message);
    }

    /**
     * Shows the loading dialog with the general loading message; it can't be cancelled.
     */
    public void showLoading() {
        showLoadingIndicator(getString(R.string.general_msg_loading), false);
    }

    public void hideLoading() {
        hideLoadingIndicator();
    }

    /**
     * Clearing loadingState first stops onResumeFragments or a restored instance from showing the
     * dialog again.
     */
    protected final void hideLoadingIndicator() {
        this.loadingState = null;

        dismissLoadingIndicator();
    }

    /**
     * Shortcut for
     * {@link #showDialog(String, String, String, com.dravavo.app.activity.fragment.dialog.AlertDialogFragment.DialogType)}
     * . Shows a simple dismissible dialog.
     *
     * @param title   the dialog title
     * @param message the dialog message body
     */
    protected final void showSimpleDialog(String title, String message, String dismissButtonText) {
        showDialog(title, message, dismissButtonText, AlertDialogFragment.DialogType.SIMPLE_DISMISSIBLE_DIALOG);
    }

    /**
     * Shortcut for
     * {@link #showDialogWithActions(String, String, String, String, com.dravavo.app.activity.fragment.dialog.AlertDialogFragment.DialogType, Bundle)}
     * without any extra parameters.
     */
    public final void showDialog(String title, String message, String inAppButtonText, DialogType dialogType) {
        // No out-of-app button text and no extras are passed; all dialogs here use the fragment
        // tag tagDialogFragment.
        AlertDialogFragment dialog = AlertDialogFragment.newInstance(title, message, inAppButtonText,
                null, dialogType, null);
        dialog.show(fragmentManager, "tagDialogFragment");
    }

    /**
     * Shows an alert dialog fragment with a shared API for the various
     * possible dialogs within the app.
     *
     * @param title            the dialog title
     * @param message          the main dialog body
     * @param inAppButtonText  the in-app button text
     * @param outAppButtonText the out-of-app button text
     * @param dialogType       the {@link DialogType}
     * @param extraParams      any extra parameters required for certain dialog types
     */
    protected final void showDialogWithActions(String title, String message, String inAppButtonText,
                                               String outAppButtonText, DialogType dialogType,
                                               @Nullable Bundle extraParams) {
        AlertDialogFragment dialog = AlertDialogFragment.newInstance(title, message, inAppButtonText,
                outAppButtonText, dialogType, extraParams);
        dialog.show(fragmentManager, "tagDialogFragment");
    }

    public final synchronized void showLoadingMessage(String message) {
        // Throws if setContentView has not yet built the dialog.
        loadingDialog.setMessage(message);
    }

    public final synchronized void showLoadingTitleAndMessage(String title, String message) {
        loadingDialog.setTitleAndMessage(title, message);
    }

    public final synchronized void updateLoadingTitleAndMessage(String title, String message) {
        loadingDialog.updateTitleAndMessage(title, message);
    }

    public final synchronized void updateLoadingMessage(String message) {
        loadingDialog.updateMessage(message);
    }

    /**
     * Also applied on restore in onResumeFragments, before the message is shown.
     */
    private void setLoadingCancelable(boolean isCancelable) {
        loadingDialog.setCancelable(isCancelable);
    }

    /** The link that opened the screen, if a link did. */
    protected Uri getDeepLinkUri() {
        // Null when the launching intent has no data URI.
        return getIntent().getData();
    }

    /** Hands the answers to the screen's permission requests on to its fragments. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every BaseFragment gets one call per permission with its matching grant result, so 2
        // permissions and 3 BaseFragments make 6 calls; the instanceof test in the loop condition
        // skips other fragments.
        for (Fragment fragment : fragmentManager.getFragments()) {
            for (int i = 0; fragment instanceof BaseFragment && i < permissions.length; i++) {
                ((BaseFragment) fragment).onPermissionResult(requestCode, permissions[i], grantResults[i]);
            }
        }
    }

    /** The navigation item that the screen belongs to; none by default. */
    public com.dravavo.app.ui.listitem.model.ListItemTypes.ListItemType getListItemType() {
        return null;
    }

    public void injectActivity(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    /**
     * Tries to retrieve an existing response receiver fragment,
     * or creates a new one if one doesn't already exist.
     */
    protected final RequestFragment getResponseReceiverFragment() {
        // Looked up by tag first so an existing or restored fragment is reused and no second one
        // is added.
        RequestFragment responseReceiverFragment = (RequestFragment) fragmentManager.findFragmentByTag("tagResponseReceiverFragment");

        if (null == responseReceiverFragment) {
            responseReceiverFragment = RequestFragment.newInstance();
            fragmentManager.beginTransaction().add(responseReceiverFragment, "tagResponseReceiverFragment").commit();
            // Executing the transaction at once lets a second call straight after find the
            // fragment by tag.
            fragmentManager.executePendingTransactions();
        }

        return responseReceiverFragment;
    }

    protected final void registerReceiver(BroadcastReceiver receiver, String action) {
        // Only queued; the receiver starts getting broadcasts at the next onResume.
        receivers.add(receiver);
        receiverActions.add(action);
    }

    public void onConfigUnavailable() {
        // Do nothing by default.
    }

    private void initLoadingIndicator() {
        // Init loading dialog after setContentView()
        loadingDialog = new LoadingDialog(this);
        // Cancelling the dialog, possible only while it is cancelable, is handled as a back press.
        loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                onBackPressed();
            }
        });
    }

    /**
     * Serialized into the bundle through BundleUtils; only message and cancelable are read back
     * here, and cancelable defaults to true.
     */
    private static class LoadingIndicatorState implements JsonObject {
        @JsonProperty("message")
        String message;
        @JsonProperty("unicode_icon")
        String unicodeIcon;
        @JsonProperty("duration")
        int duration = -1;
        @JsonProperty("cancelable")
        boolean cancelable = true;
    }
}
