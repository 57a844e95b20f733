/*
 * Base for product shopping screens: after the base injection it picks up the flight search
 * manager from the application component and keeps aliases of the signed-in session and the
 * analytics tracker. Subclasses override trackScreen and addSearchFormInput as hooks; the latter
 * fills the Up intent so the parent screen opens with the same search. The final loading, dialog
 * and toast helpers route to the base class's indicator and dialog.
 */
package com.dravavo.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.dravavo.app.activity.fragment.RequestFragment;
import com.dravavo.app.injection.ActivityComponent;
import com.dravavo.app.manager.AuthManager;
import com.dravavo.app.manager.AnalyticsTracker;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.manager.FlightSearchManager;

/**
 * The base of a product's shopping screens (the flight results): the product's search, the
 * signed-in user, the screen's request fragment, and the loading, progress and error messages
 * that they show while they search. Up goes to the screen's parent with the search filled in.
 */
public abstract class BaseProductActivity extends BaseActivity3 {

    protected FlightSearchManager flightSearchManager;
    protected FlightSearchManager searchSession;
    protected AuthManager sessionManager;
    protected AnalyticsTracker tracker;

    @Override
    public void injectActivity(ActivityComponent activityComponent) {
        super.injectActivity(activityComponent);
        // Runs after super.injectActivity, so sessionManager and tracker copy what the base
        // injection has set; searchSession and flightSearchManager hold the same instance.
        searchSession = DravavoApplication.getComponent(this).getFlightSearchFilterManager();
        flightSearchManager = searchSession;
        sessionManager = userSession;
        tracker = analyticsTracker;
    }

    /** The screen's request fragment, which hands it the answers of its requests. */
    protected final RequestFragment createRequestFragment() {
        return getResponseReceiverFragment();
    }

    /** The screen is shown for the first time; analytics hears of it. */
    protected void trackScreen() {
    }

    /** Puts the search that the screen shows into the intent of its parent screen. */
    protected void addSearchFormInput(Intent intent) {
    }

    @Override
    public Intent getSupportParentActivityIntent() {
        Intent intent = super.getSupportParentActivityIntent();
        // The base returns null when the screen declares no parent; then nothing is added and the
        // null is returned unchanged.
        if (intent != null) {
            addSearchFormInput(intent);
        }
        return intent;
    }

    /** A loading message with its icon (a glyph), which the user can't dismiss. */
    protected final void showLoading(String icon, String message) {
        // The indicator is shown first, and only then are its title and message set to the icon
        // and message.
        showLoadingIndicator(message, false);
        updateLoadingTitleAndMessage(icon, message);
    }

    /** The loading message shown changes. */
    protected final void showLoadingMessage(String icon, String message) {
        showLoading(icon, message);
    }

    /** A loading message over the results while the next step loads. */
    protected final void showLoadingOverlay(String icon, String message) {
        showLoading(icon, message);
    }

    protected final void hideLoadingOverlay() {
        hideLoading();
    }

    protected final void showErrorMessage(String message) {
        // No title and a single OK button.
        showSimpleDialog(null, message, getString(android.R.string.ok));
    }

    /** A short notice of an error that leaves the screen as it is. */
    protected final void showErrorNotice(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /** Opens the screen of the class. */
    public static void openActivity(Activity activity, Class<? extends Activity> screen) {
        // A plain intent without flags or extras, started from the given activity.
        activity.startActivity(new Intent(activity, screen));
    }
}
