/*
 * Abstract base activity that wraps each subclass layout in a shared drawer layout with a toolbar,
 * a navigation menu list and a collapsible accounts panel. Both setContentView overloads inflate
 * the base layout, insert the subclass content, then run bindViews, setUpToolbar, setUpDrawer and
 * registerReceivers2 in that order. selectCurrentMenuEntry asks NavigationDrawerPresenter to build
 * the menu for getCurrentMenuEntry(), and the DrawerView callbacks setMenuEntries, setAccounts and
 * addUserActions fill the views. The stored menuEntries list is shared by refresh, lookup and
 * click handling. The class also routes options-menu actions, dialog results, sign-out and app
 * restart, and passes result messages between activities through intent extras.
 */
package renteLio.n1spo6.me9bK9.y673T3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.preference.PreferenceManager;

import com.dravavo.app.R;
import com.dravavo.app.helpcenter.assistme.AssistMeActivity;
import com.dravavo.app.helpcenter.model.response.AbTestValue;
import com.dravavo.app.helpcenter.model.response.ChatSettingsResponse;
import com.dravavo.app.service.logout.LogoutService;
import com.dravavo.app.user.model.UserAccountInfo;
import com.dravavo.app.user.view.UserAccountView;
import com.google.android.gms.common.ConnectionResult;

import moxy.presenter.InjectPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import renteLio.n1spo6.me9bK9.klQgT6.AlertsActivity;
import renteLio.n1spo6.me9bK9.mr9lv1.AdvisoryActivity;
import travel.mobile.app.feedback.FeedbackActivity;
import travel.mobile.app.chat.view.EgenciaChatActivity;
import travel.mobile.app.api.ApiException;
import app.hotel.details.room.presenter.HotelRoomDetailsActivity;

import org.joda.time.DateTime;

import strings.codec.StringDecoder;

import unnamed.NonNull;
import unnamed.MenuEntry;
import unnamed.WidgetFactory;
import unnamed.InjectDependency;
import unnamed.DrawerView;
import unnamed.DialogManager;
import unnamed.Logger2;
import unnamed.StringUtils;
import unnamed.Logger3;
import unnamed.EventQueue;
import unnamed.EventCategory;
import unnamed.AnimationHelper;
import unnamed.IntentLauncher;
import unnamed.AdvisoryRepository;
import unnamed.AppConfig;
import unnamed.NonNull2;
import unnamed.TripsManager;
import unnamed.ConfigManager;
import unnamed.AnalyticsReporter;
import unnamed.StringResolver2;
import unnamed.TrackingService;
import unnamed.NavigationController2;
import unnamed.ChatConfiguration;
import unnamed.PlayServices;
import unnamed.PlayServicesUtil;
import unnamed.Injector;
import unnamed.MenuAdapter;
import unnamed.DialogFactory;
import unnamed.BundleBuilder;
import unnamed.UserSession;
import unnamed.Nullable2;

public abstract class BaseDrawerActivity extends BaseActivity implements DrawerView, DialogManager.DialogResultListener, DialogManager.DialogActionListener {

    public static final String PREFERENCE_KEY = StringDecoder.decode("PPmPS");

    /**
     * Request code handed to the Play Services error dialog in checkPlayServices.
     */
    public static final int PLAY_SERVICES_REQUEST_CODE = 9000;

    /**
     * SHORT is used for the accounts panel animation and the drawer-click delay, MEDIUM for the
     * incoming result message, and LONG for the delayed subtitle and the DelayedActionRunnable.
     */
    public static final int SHORT_DELAY_MS = 300;
    public static final int MEDIUM_DELAY_MS = 500;
    public static final int LONG_DELAY_MS = 1000;

    // views

    public DrawerLayout drawerLayout;
    /**
     * Created in onCreate and flushed in onPause, before super.onPause().
     */
    public EventQueue activityTracker;

    public LinearLayout drawerContent;
    public ListView menuList;
    public LinearLayout accountsList;
    public TextView caretIndicator;
    public TextView usernameText;
    public ScrollView accountsScroll;
    public ViewGroup contentContainer;
    /**
     * Null until setMenuEntries runs. refreshMenuEntries, findMenuEntry and onMenuEntrySelected
     * iterate or index it without a null check, so the presenter must have delivered the entries
     * first.
     */
    public List<WidgetFactory> menuEntries;
    /**
     * Only created by setUpDrawer when hasNavigationDrawer() is true. onPostCreate reads it under
     * the same check.
     */
    public ActionBarDrawerToggle drawerToggle;

    // dependencies

    @InjectDependency
    public NavigationController2 sessionCache;

    @InjectDependency
    public TrackingService dataStore;

    @InjectDependency
    public UserSession analytics;

    /**
     * Assigned by BaseDrawerActivityBinder.
     */
    @InjectPresenter
    NavigationDrawerPresenter navigationDrawerPresenter;

    @InjectDependency
    public AdvisoryRepository imageCache;

    @InjectDependency
    public ConfigManager userSession;

    @InjectDependency
    public StringResolver2 chatSettings;

    @InjectDependency
    public Logger3 accountSync;

    @InjectDependency
    public TripsManager pollManager;

    @InjectDependency
    public AppConfig messageStore;

    @InjectDependency
    public DialogFactory notificationManager;

    /*
     * Query to determine whether the navigation drawer should be used.
     * */
    public boolean hasNavigationDrawer() {
        // AcknowledgementsActivity is the only excluded type. setUpDrawer locks its drawer closed
        // instead of building the toggle.
        return !(this instanceof AcknowledgementsActivity);
    }

    /**
     * Query to determine whether current activity is the
     * Alerts screen.
     */
    public boolean isAlertsScreen() {
        return this instanceof AlertsActivity;
    }

    /**
     * Query to determine whether current activity is the
     * Advisory screen.
     */
    public boolean isAdvisoryScreen() {
        return this instanceof AdvisoryActivity;
    }

    /**
     * Query to determine whether the toolbar with up navigation should be used.
     * */
    public boolean usesUpNavigation() {
        // Only HotelRoomDetailsActivity returns false, and setUpToolbar then hides the toolbar
        // instead of installing it as the action bar.
        return !(this instanceof HotelRoomDetailsActivity);
    }

    /**
     * Provides current navigation menu entry type.
     *
     * @return Menu entry type for current activity or null.
     */
    @Nullable2
    public abstract MenuEntry.Type getCurrentMenuEntry();

    /**
     * Callback for when base activity's drawer is opened.
     */
    public void onDrawerOpened() {
        // nothing to do in base implementation

    }

    /**
     * Runs only when activityMonitor allows it. A recoverable status shows the Play Services
     * dialog, and any other non-success status shows a long toast. The check time is stamped
     * whether or not anything was shown.
     */
    public final void checkPlayServices() {

        // check whether should proceed

        if (activityMonitor.shouldCheckPlayServices()) {

            // check Play Services

            PlayServices playServices = PlayServices.getInstance();
            int status = playServices.getPlayServicesStatus(this);
            if (status != ConnectionResult.SUCCESS) {

                if (PlayServicesUtil.isUserRecoverable(status)) {
                    playServices
                            .getErrorDialog(this, status, PLAY_SERVICES_REQUEST_CODE)
                            .show();
                } else {
                    Toast.makeText(this, ConnectionResult.K0(status), Toast.LENGTH_LONG).show();
                }
            }

            activityMonitor.setPlayServicesCheckTime(DateTime.now());
        }
    }

    /**
     * All four conditions must hold. The confirm dialog carries Action.UPDATE, so continuing is
     * handled in onDialogDismissed, which opens the store page. The check time is stamped only
     * when the dialog was shown.
     */
    public final void checkForUpdate() {

        // check whether should proceed

        if (IntentLauncher.isStoreBuild(this) && IntentLauncher.isUpdateAvailable() &&
                !IntentLauncher.isUpdateSkipped() && activityMonitor.shouldCheckForUpdate()) {

            // show update dialog

            showConfirmDialog(getString(R.string.general_msg_updateAvailable),
                    getString(R.string.general_msg_updateAvailableMessage, getString(R.string.app_name)),
                    getString(R.string.general_action_continue),
                    getString(R.string.general_action_ignore),
                    DialogManager.Action.UPDATE, null);

            activityMonitor.setUpdateCheckTime(DateTime.now());
        }
    }

    @Override
    public void injectComponent(Injector injector) {
        injector.inject(this);
    }

    /*
     * FUNCTIONALITY
     * */

    private void setUpToolbar() {
        // The toolbar becomes the support action bar only with up navigation. Otherwise it is
        // hidden, and setSubtitle and setTitle guard against a null action bar.
        Toolbar toolbar = (Toolbar) findViewById(R.id.baseContentView_toolbar);

        // if should use up navigation, set up supporting action bar

        if (this.usesUpNavigation()) {

            // set up action bar to be able to show home/up

            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.X(true); // show back arrow in toolbar
                if(this.isAdvisoryScreen()) {
                    actionBar.e0(0.0f);
                }
            }
        } else {
            toolbar.setVisibility(View.GONE);
        }
    }

    /**
     * Must run after bindViews, since it uses menuList and drawerLayout. Without a drawer, only
     * the lock mode is set and drawerToggle stays null.
     */
    public final void setUpDrawer() {
        if (this.hasNavigationDrawer()) {

            // if should use drawer, select current menu item

            selectCurrentMenuEntry();

            // allow user to tap menu item

            menuList.setOnItemClickListener((parent, view, pos, id) -> onDrawerItemClick(parent, view, pos, id));

            // set up drawer toggle button

            drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.app_name, R.string.app_name) {

                // Drawer-opened callback: it tracks the open, rebuilds the options menu and
                // refreshes entry state. The accounts panel opens automatically only when profiles
                // are enabled, the account-panel preference is on and the panel is currently
                // hidden. A boolean false is then written to a default shared preference.
                @Override
                public void a(View view) {
                    super.a(view);
                    tracker.trackCategoryEvent(EventCategory.NAVIGATION, StringDecoder.decode("PPmkc"));
                    invalidateOptionsMenu();
                    refreshMenuEntries();

                    if (userSession.isProfileEnabled() &&
                            isAccountPanelEnabled() &&
                            accountsScroll.getVisibility() == View.GONE) {

                        toggleAccountsMenu();

                        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                        sharedPreferences.edit().putBoolean(StringDecoder.decode("PPmkt"), false).apply();
                    }
                }

                // Drawer-closed callback; the options menu is only rebuilt.
                @Override
                public void b(View drawerView) {
                    super.b(drawerView);
                    invalidateOptionsMenu();
                }
            };

            // The flag is true only on the Alerts screen, the same case in which
            // onOptionsItemSelected treats home as a drawer toggle.
            drawerToggle.o(this.isAlertsScreen());

            drawerLayout.a(drawerToggle);
            drawerToggle.u();

        } else {
            // if should not use the drawer lock it closed

            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    /**
     * Only MenuEntry instances are refreshed. Other WidgetFactory items in the list are skipped.
     */
    public final void refreshMenuEntries() {
        for (WidgetFactory menuEntry : menuEntries) {
            if (menuEntry instanceof MenuEntry) {
                ((MenuEntry) menuEntry).refresh();
            }
        }
    }

    public void setSubtitleDelayed(final CharSequence subTitle) {
        // Posts to the main looper, so it can be called from any thread. The subtitle changes
        // after LONG_DELAY_MS (1000 ms).
        new Handler(Looper.getMainLooper()).postDelayed(() -> setSubtitle(subTitle), LONG_DELAY_MS);
    }

    public final void setSubtitle(CharSequence subtitle) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.x0(subtitle);
        }
    }

    /**
     * The step entry is added only when isNotEmpty(currentStep) holds, with its value being a
     * decoded prefix followed by the step. Two constant pairs and the version from featureFlags
     * are always added. An empty step therefore yields three puts and a non-empty one yields four.
     */
    public HashMap<String, String> buildAnalyticsParams(String currentStep) {
        HashMap<String, String> params = new HashMap<>();

        if (StringUtils.isNotEmpty(currentStep)) {
            String stepValue = StringDecoder.decode("PPmPo") + currentStep;
            params.put(StringDecoder.decode("PPmP5"), stepValue);
        }

        params.put(StringDecoder.decode("PPmPc"), StringDecoder.decode("PPmPt"));

        params.put(StringDecoder.decode("PPmPj"), StringDecoder.decode("PPmP7"));

        String version = featureFlags.getVersion();
        params.put(StringDecoder.decode("PPmPv"), version);

        return params;
    }



    /**
     * Needs the base layout already set, because every lookup uses findViewById. With credentials,
     * tapping the username row toggles the accounts panel. Without them, an event is logged and
     * the session, settings and navigator are reset.
     */
    public final void bindViews() {

        // bind drawer views

        drawerContent = (LinearLayout) this.findViewById(R.id.baseContentView_layout_drawer);
        menuList = (ListView) this.findViewById(R.id.baseContentView_listView_menu);
        accountsList = (LinearLayout) this.findViewById(R.id.accountsContainer);
        accountsScroll = (ScrollView) this.findViewById(R.id.userContainer);
        caretIndicator = (TextView) this.findViewById(R.id.baseContentView_textView_accountCellIndicator);
        usernameText = (TextView) this.findViewById(R.id.baseContentView_textView_username);

        if (this.session.getCredentials() != null) {
            RelativeLayout userView = (RelativeLayout) this.findViewById(R.id.baseContentView_layout_username);
            userView.setOnClickListener(view -> toggleAccountsMenu());
        } else {

            // force log out if user has no tokens

            Bundle params = new BundleBuilder(StringDecoder.decode("PPmPr"), StringDecoder.decode("PPmPD")).bundle;

            analytics.logEvent(StringDecoder.decode("PPmPL"), params);

            this.session.reset();
            this.settings.clear();
            this.navigator.reset();
        }
    }

    /**
     * Records the action and opens the store page through IntentLauncher, the same call used by
     * openSignIn and the UPDATE dialog.
     */
    public final void openHomeScreen() {
        tracker.trackAction(StringDecoder.decode("PPmYB"));
        IntentLauncher.openStorePage(this);
    }


    public final void openAcknowledgements() {
        tracker.trackAction(StringDecoder.decode("PPmP3"));
        startActivity(new Intent(this, AcknowledgementsActivity.class));
    }

    public final void openFeedback() {
        tracker.trackAction(StringDecoder.decode("PPmP1"));

        Intent feedbackIntent = FeedbackActivity.newIntent(this, StringDecoder.decode("PPmPU"));
        startActivity(feedbackIntent);
    }

    public final void openAppInfo() {
        tracker.trackAction(StringDecoder.decode("PPmPw"));
        startActivity(new Intent(this, AppInfoActivity.class));
    }

    public void closeAndDispatchPending() {
        this.closeAndDispatch(true);
    }

    /**
     * Every screen except Alerts finishes its whole task affinity. If the subclass reports a menu
     * entry, a DelayedActionRunnable is posted 1000 ms later on a Handler tied to the calling
     * thread's looper. It therefore runs after this activity may already be finished, and it holds
     * only the two services it needs.
     */
    public void closeAndDispatch(boolean shouldDispatch) {
        if (!this.isAlertsScreen()) {
            finishAffinity();
        }

        MenuEntry.Type entryType = this.getCurrentMenuEntry();
        if (entryType != null) {
            new Handler().postDelayed(
                    new DelayedActionRunnable(entryType, this.dataStore, this.pollManager, shouldDispatch),
                    LONG_DELAY_MS);
        }
    }

    /**
     * Opens getBookingUrl, while openTermsOfUse and hasPrivacyUrl use getCheckinUrl.
     */
    public void openPrivacyPolicy() {
        IntentLauncher.openUrl(this, this.userSession.getBookingUrl());
    }

    public void openTermsOfUse() {
        IntentLauncher.openUrl(this, this.userSession.getCheckinUrl());
    }

    /**
     * Needs both the settings and their web view path. The full URL is getApiBaseUrl() followed
     * directly by that path, with no separator inserted. REORDER_TO_FRONT brings an existing chat
     * activity forward, and the result arrives with request code 200. Either missing value logs an
     * ApiException and shows the service error snackbar.
     */
    public void openChatWebView(boolean openFromHelp) {
        ChatSettingsResponse settings = this.chatSettings.getChatSettings();

        if (settings != null && settings.getWebViewUrl() != null) {
            this.logAbTest(settings);
            String webViewUrl = this.userSession.getApiBaseUrl() + settings.getWebViewUrl();
            Intent chatIntent = EgenciaChatActivity.LAUNCHER.createIntent(this, webViewUrl, openFromHelp);
            chatIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivityForResult(chatIntent, 200);
        } else {
            Logger2.logError(new ApiException(StringDecoder.decode("PPmPM")));
            this.showServiceError();
        }
    }

    /**
     * Two checks run in order, first the settings and then chatConfiguration. Each failure logs
     * its own ApiException before showing the service error. The A/B test is logged as soon as
     * settings exist, even if the configuration is missing.
     */
    public void openSalesforceChat() {
        ChatSettingsResponse settings = this.chatSettings.getChatSettings();

        if (settings != null) {
            this.logAbTest(settings);

            final ChatConfiguration chatConfiguration = this.chatSettings.chatConfiguration;
            if (chatConfiguration != null) {
                com.salesforce.android.smi.ui.b.a_4.getClass();
                com.salesforce.android.smi.ui.b.a.b.d(chatConfiguration).f(this);
            } else {
                Logger2.logError(new ApiException(StringDecoder.decode("PPmPX")));
                this.showServiceError();
            }
        } else {
            Logger2.logError(new ApiException(StringDecoder.decode("PPmPb")));
            this.showServiceError();
        }
    }

    /**
     * setFlags replaces any flags already on the intent. CLEAR_TOP with SINGLE_TOP removes
     * activities above an existing instance of cls and delivers the intent to that instance
     * through onNewIntent instead of recreating it.
     */
    public void startActivityClearingTask(Class cls, String cancelUrl, boolean isFinished) {
        Intent intent = new Intent(this, cls);
        intent.putExtra(StringDecoder.decode("PPmYF"), cancelUrl);
        intent.putExtra(StringDecoder.decode("PPmYV"), isFinished);

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    public boolean hasPrivacyUrl() {
        return userSession.getCheckinUrl() != null;
    }

    /**
     * getCredentials() must be non-null here, because it is dereferenced directly. The server-side
     * LogoutService starts only when both the token and the user id are non-empty, but the local
     * session, settings, navigator and user data are cleared either way before the restart.
     */
    public void signOut() {
        tracker.trackAction(StringDecoder.decode("PPmPf"));

        Bundle params = new BundleBuilder(StringDecoder.decode("PPmP9"), StringDecoder.decode("PPmPx")).bundle;

        this.analytics.logEvent(StringDecoder.decode("PPmPu"), params);

        String token = this.session.getCredentials().getAccessToken();
        String userId = this.session.getUserId();
        if (!StringUtils.isEmpty(token) && !StringUtils.isEmpty(userId)) {
            Intent intent = LogoutService.createIntent(this, token, userId);
            this.startService(intent);
        } else {
            Logger2.logError(new IllegalStateException(StringDecoder.decode("PPmPI")));
        }

        this.session.clear();
        this.settings.clear();
        this.navigator.reset();

        IntentLauncher.clearUserData();
        this.restartApp2();
    }

    @Override
    public void onLogoutComplete() {
        this.restartApp2();
    }

    /**
     * makeRestartActivityTask adds NEW_TASK and CLEAR_TASK, so the current task is cleared and
     * RestartActivity becomes its root.
     */
    public final void restartApp2() {
        Intent intent = new Intent(this, RestartActivity.class);
        ComponentName componentName = intent.getComponent();
        Intent mainIntent = Intent.makeRestartActivityTask(componentName);
        startActivity(mainIntent);
    }

    /**
     * Closes the drawer, the same call onDrawerItemClick uses for this, before launching the
     * profile of the current user id.
     */
    public void openProfile() {
        drawerLayout.f(drawerContent);
        String userId = userSession.getCurrentUserId();
        startActivity(ProfileActivity.LAUNCHER.createIntent(this, userId));
    }

    /**
     * isShowing is true when the panel is currently hidden, so the call flips its state. The row
     * count is the account count only when multi-account is enabled and there is more than one
     * account, otherwise 0. One row is then added, or two when profiles are enabled. For example,
     * 3 accounts with profiles enabled give 5 × itemHeight, capped at max_accounts_height. A
     * single account without profiles gives 1 row.
     */
    public final void toggleAccountsMenu() {
        final boolean isShowing = accountsScroll.getVisibility() == View.GONE;

        if (isShowing) {
            accountsScroll.setVisibility(View.VISIBLE);
            caretIndicator.setText(this.getString(R.string.unicodeIcon_caretUp_filled));
        } else {
            caretIndicator.setText(this.getString(R.string.unicodeIcon_caretDown_filled));
        }

        int multiAccountCount = userSession.isMultiAccountEnabled() && settings.getAccountCount() > 1 ? settings.getAccountCount() : 0;

        final int itemHeight = (int) this.getResources().getDimension(R.dimen.drawer_item_height);
        multiAccountCount = userSession.isProfileEnabled() ? multiAccountCount + 2 : multiAccountCount + 1;

        final int maxAccountsHeight = (int) this.getResources().getDimension(R.dimen.max_accounts_height);
        final int accountsHeight = Math.min(multiAccountCount * itemHeight, maxAccountsHeight);

        Animator accountsMenuAnimator = AnimationHelper.createAnimator(accountsScroll,
                AnimationHelper.AnimationProperty.HEIGHT, isShowing ? accountsHeight : 0);
        accountsMenuAnimator.setDuration(SHORT_DELAY_MS);

        // When collapsing, the view stays visible while its height animates to 0 and is set to
        // GONE only after the animation ends.
        accountsMenuAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!isShowing) {
                    accountsScroll.setVisibility(View.GONE);
                }
            }
        });

        accountsMenuAnimator.start();
        tracker.trackAction(StringDecoder.decode("PPmPi"));
    }

    @Override
    public void setAccounts(List<UserAccountInfo> accounts, int activeUserId) {
        accountsList.removeAllViews();

        for (UserAccountInfo account : accounts) {
            UserAccountView userAccountView = new UserAccountView(this);
            userAccountView.bind(account, activeUserId);
            userAccountView.setTag(account.getUserId());

            if (account.getUserId() != activeUserId) {
                userAccountView.setOnClickListener(new AccountClickListener(account.getUserId()));
            } else {
                userAccountView.setOnClickListener(null);
            }

            accountsList.addView(userAccountView);
        }
    }

    @Override
    public void addUserActions(boolean clearOld, boolean includeProfileAction) {
        if (clearOld) {
            accountsList.removeAllViews();
        }

        LayoutInflater inflater = LayoutInflater.from(this);
        View actionsView = inflater.inflate(R.layout.view_user_actions, null);

        View signOutView = actionsView.findViewById(R.id.menuEntry_signOut);
        signOutView.setOnClickListener(view -> signOut());

        if (includeProfileAction) {
            TextView openProfileView = (TextView) actionsView.findViewById(R.id.menuEntry_viewProfile);
            openProfileView.setVisibility(View.VISIBLE);
            openProfileView.setOnClickListener(view -> openProfile());
        }

        accountsList.addView(actionsView);
    }

    /**
     * Tracks the test only when an AbTestValue exists and its id is non-empty. The bucket is
     * passed as is.
     */
    public final void logAbTest(ChatSettingsResponse settings) {
        // log ab test if exists

        if (settings.getAbTestValue() != null) {
            AbTestValue testValues = settings.getAbTestValue();

            if (StringUtils.isNotEmpty(testValues.getAbTestId())) {
                this.tracker.trackAbTest(testValues.getAbTestId(), testValues.getBucket());
            }
        }
    }

    public final void openSignIn() {
        IntentLauncher.openStorePage(this);
    }

    public final void onSetupComplete() {
    }

    public void handleNewIntent(Intent intent) {
        // to override
    }

    /**
     * Does nothing for a null intent or one without the message extra. The success flag defaults
     * to false, which takes the snackbar path, and the message is shown after MEDIUM_DELAY_MS (500
     * ms). Called from onActivityResult on RESULT_CANCELED and from onNewIntent.
     */
    public final void handleIncomingIntent(Intent intent) {
        if (intent != null) {
            String errorMessageKey = StringDecoder.decode("PPmPW");
            if (intent.hasExtra(errorMessageKey)) {
                final String errorMessage = intent.getStringExtra(errorMessageKey);
                final boolean isSuccessful = intent.getBooleanExtra(StringDecoder.decode("PPmPQ"), false);

                // show the message after a short delay
                new Handler().postDelayed(() -> showResultMessage(isSuccessful, errorMessage), MEDIUM_DELAY_MS);
            }
        }
    }

    /**
     * Shows the passed message in an alert dialog on success, otherwise via snackbar.
     */
    public final void showResultMessage(boolean isSuccessful, String message) {
        if (isSuccessful) {
            showAlertDialog(null, message, getString(R.string.general_action_ok));
        } else {
            showErrorMessage(message);
        }
    }

    /**
     * Defaults to true when the preference has never been written.
     */
    public final boolean isAccountPanelEnabled() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        return sharedPreferences.getBoolean(StringDecoder.decode("PPmP4"), true);
    }

    /**
     * Returns the first MenuEntry whose type equals the argument, or null when none matches. The
     * argument must be non-null, since equals is called on it.
     */
    public final MenuEntry findMenuEntry(MenuEntry.Type menuEntryType) {
        for (WidgetFactory menuEntry : menuEntries) {
            if (menuEntry instanceof MenuEntry && menuEntryType.equals(((MenuEntry) menuEntry).getType())) {
                return (MenuEntry) menuEntry;
            }
        }

        return null;
    }

    /*
     * HELPERS
     * */

    /**
     * Shows simple error message via snackbar.
     *
     * @param errorMessage Error message to show.
     */
    public void showErrorMessage(String errorMessage) {
        // contentContainer is assigned in setContentView, so this needs the layout to be set
        // first.
        this.showSnackbar(this.contentContainer, errorMessage);
    }

    /**
     * Shows a generic service error.
     */
    @Override
    public void showServiceError() {
        this.showErrorMessage(this.getString(R.string.general_service_error));
    }

    /**
     * Shows a generic activity launch error.
     */
    @Override
    public void showLaunchError() {
        Toast.makeText(this, R.string.general_intent_launch_error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows no Internet connectivity message via snackbar.
     */
    @Override
    public void showNoInternet() {
        this.showErrorMessage(this.getString(R.string.no_internet_connection));
    }

    /**
     * Closes the current activity and return the passed message
     * to the previous activity to be displayed.
     *
     * @param message Message to be passed to previous activity.
     */
    public void finishWithMessage(String message) {
        finishWithResult(message, false);
    }

    /**
     * Closes the current activity and return the passed message to the previous activity.
     * A variable signals whether passed message should be displayed in an alert dialog or snackbar.
     *
     * @param alertMessage Alert message to be passed to previous activity.
     * @param isSuccess Boolean to indicate if the operation was a success.
     */
    public void finishWithResult(String alertMessage, boolean isSuccess) {
        // The result code is RESULT_CANCELED whatever isSuccess is, which is exactly the case
        // onActivityResult in this class forwards to handleIncomingIntent. finishWithMessage
        // passes false, so the receiver shows a snackbar.
        Intent resultIntent = new Intent();
        resultIntent.putExtra(StringDecoder.decode("PPmPC"), alertMessage);
        resultIntent.putExtra(StringDecoder.decode("PPmPh"), isSuccess);
        setResult(Activity.RESULT_CANCELED, resultIntent);
        finish();
    }

    /**
     * Launches an intent for the provided Activity class.
     *
     * @param current Current launching context.
     * @param clz Activity class to start.
     * @param <T> Activity type.
     */
    public static <T extends Activity> void launchActivity(Context current, Class<T> clz) {
        launchActivityWithUri(current, clz, null);
    }

    /**
     * Launches an intent for the provided Activity class.
     * Adds provided URI to intent extras with pre-defined key.
     *
     * @param current Current launching context.
     * @param clz Activity class to start.
     * @param launchUri URI to supply to activity.
     * @param <T> Activity type.
     */
    public static <T extends Activity> void launchActivityWithUri(Context current, Class<T> clz, Uri launchUri) {
        // The URI extra is added only when launchUri is non-null.
        Intent launchIntent = new Intent(current, clz);
        if (launchUri != null) {
            launchIntent.putExtra(StringDecoder.decode("PPmPE"), launchUri);
        }
        startActivityNoHistory(current, launchIntent);
    }

    public Uri getLaunchUri() {
        return this.getIntent().getParcelableExtra(StringDecoder.decode("PPmPs"));
    }

    /**
     * REORDER_TO_FRONT is the only flag left on the intent, replacing any set earlier. An existing
     * instance in the task is brought forward instead of a new one being created.
     */
    public static void startActivityNoHistory(Context current, Intent intent) {
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        current.startActivity(intent);
    }

    /**
     * Registers four receivers, each under its own decoded action. This runs on every
     * setContentView call.
     */
    public void registerReceivers2() {
        registerLocalReceiver(new SessionReceiver(), StringDecoder.decode("PPmPz"));
        registerLocalReceiver(new ResetReceiver(), StringDecoder.decode("PPmPq"));
        registerLocalReceiver(new UiRefreshReceiver(), StringDecoder.decode("PPmPa"));
        registerLocalReceiver(new MenuRefreshReceiver(), StringDecoder.decode("PPmPm"));
    }

    /*
     * Event handling
     * */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only cancelled results are inspected, because finishWithResult always reports
        // RESULT_CANCELED along with its message extras.
        if (resultCode == Activity.RESULT_CANCELED) {
            this.handleIncomingIntent(data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created here so it exists before onPause flushes it.
        this.activityTracker = new EventQueue(0);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The alerts item from menu_help is always hidden here. Chat visibility is decided later
        // in onPrepareOptionsMenu.
        getMenuInflater().inflate(R.menu.menu_help, menu);
        MenuItem item = menu.findItem(R.id.actionAlerts);
        item.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onNewIntent(@NonNull Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets later getIntent() and getLaunchUri() calls see the new
        // extras.
        setIntent(intent);

        this.handleIncomingIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home acts as a drawer toggle only on the Alerts screen and only while the drawer is not
        // locked closed. It closes the drawer if open, or opens it and calls onDrawerOpened. In
        // every other case it navigates up with CLEAR_TOP and SINGLE_TOP to the declared parent,
        // and falls back to back-press when no parent is declared.
        MenuItem alerts = item;
        int id = alerts.getItemId();

        switch (id) {
            case android.R.id.home:
                if (this.isAlertsScreen()) {

                    // if using drawer, open and close it when pressed

                    if (drawerLayout.r(drawerContent) != DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
                        if (drawerLayout.D(drawerContent))
                            drawerLayout.f(drawerContent);
                        else {
                            drawerLayout.M(drawerContent);
                            this.onDrawerOpened();
                        }

                        return true;
                    }
                }

                // otherwise use up navigation

                Intent upIntent = NavUtils.getParentActivityIntent(this);
                if (upIntent != null) {
                    upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    upIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    this.navigateUpTo(upIntent);
                    return true;
                }

                this.onBackPressed();
                return true;
            case R.id.chat:
                // Chat picks its channel from the settings, isSalesforce first and then isKoreAI.
                // When neither holds, the tap is consumed without action. Missing settings log an
                // error and show the service error.
                tracker.trackEvent(EventCategory.HELP, StringDecoder.decode("PPmYP"), StringDecoder.decode("PPmYA"));

                ChatSettingsResponse settings = this.chatSettings.getChatSettings();
                if (settings != null) {
                    if (settings.isSalesforce()) {
                        this.openSalesforceChat();
                        return true;
                    } else if (settings.isKoreAI()) {
                        this.openChatWebView(true);
                        return true;
                    }
                } else {
                    Logger2.logError(new ApiException(StringDecoder.decode("PPmYO")));
                    this.showServiceError();
                }
                return true;
            case R.id.help:
                tracker.trackEvent(EventCategory.HELP, StringDecoder.decode("PPmYP"), StringDecoder.decode("PPmYY"));

                launchActivity(this, AssistMeActivity.class);
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Pending tracker events are flushed before the activity pauses.
        this.activityTracker.flush();
        AnalyticsReporter.trackStart();
        super.onPause();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (menu != null) {
            MenuItem chatItem = menu.findItem(R.id.chat);
            if (chatItem != null) {
                // Chat visibility follows displayChat each time the menu is prepared. onResume
                // invalidates the menu when chat is on so this runs again.
                boolean isDisplayChat = this.chatSettings.displayChat;
                chatItem.setVisible(isDisplayChat);
            }
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        if (this.hasNavigationDrawer()) {
            // drawerToggle exists only when there is a drawer, and the layout must have been set
            // before onPostCreate.
            this.drawerToggle.u();
        }
    }

    @Override
    public void onResume() {
        // Each resume may show the update dialog and the Play Services check, and rebuilds the
        // menu selection through the presenter.
        super.onResume();

        AnalyticsReporter.initialize(this.getApplication());
        AnalyticsReporter.trackCustom(null);

        this.checkForUpdate();
        this.checkPlayServices();
        this.selectCurrentMenuEntry();

        boolean isDisplayChat = this.chatSettings.displayChat;
        if (isDisplayChat) {
            this.invalidateOptionsMenu();
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // The base layout's root is the DrawerLayout itself. The subclass layout is inflated
        // straight into the content container. setUpDrawer must follow bindViews because it uses
        // menuList.
        LayoutInflater inflater = this.getLayoutInflater();
        ViewGroup baseContentView = (ViewGroup) inflater.inflate(R.layout.layout_base_contentview, null);
        this.drawerLayout = (DrawerLayout) baseContentView;
        this.contentContainer = (ViewGroup) baseContentView.findViewById(R.id.baseContentView_layout_content);
        inflater.inflate(layoutResID, this.contentContainer, true);
        super.setContentView(this.drawerLayout);

        // set up views

        this.bindViews();
        this.setUpToolbar();
        this.setUpDrawer();

        this.registerReceivers2();
    }

    @Override
    public void setContentView(View view) {
        // Same sequence as the resource overload, but the given view is added to the content
        // container as is.
        this.drawerLayout = (DrawerLayout) this.getLayoutInflater().inflate(R.layout.layout_base_contentview, null);
        this.contentContainer = (ViewGroup) this.drawerLayout.findViewById(R.id.baseContentView_layout_content);
        this.contentContainer.addView(view);
        super.setContentView(this.drawerLayout);

        // set up views

        this.bindViews();
        this.setUpToolbar();
        this.setUpDrawer();

        this.registerReceivers2();
    }

    /**
     * The drawer is closed first, and the selection runs SHORT_DELAY_MS (300 ms) later on a
     * Handler tied to the calling thread.
     */
    public final void onDrawerItemClick(AdapterView<?> parent, View view, int position, long id) {
        // close drawer
        drawerLayout.f(drawerContent);

        // display activity
        Handler handler = new Handler();
        handler.postDelayed(() -> onMenuEntrySelected(position), SHORT_DELAY_MS);
    }

    /**
     * Nothing happens when the item is not a MenuEntry or is already the current entry. HOTELS and
     * TRIPS ask the presenter for a URL under different decoded keys, several other types open
     * screens directly, and any other type is ignored.
     */
    public final void onMenuEntrySelected(int position) {
        if (this.menuEntries.get(position) instanceof MenuEntry) {
            MenuEntry.Type selectedEntryType = ((MenuEntry) this.menuEntries.get(position)).getType();

            // launch activity if menu entry isn't currently selected

            if (this.getCurrentMenuEntry() != selectedEntryType) {
                switch (selectedEntryType) {
                    case HOTELS:
                        this.tracker.trackAction(StringDecoder.decode("PPmPJ"));
                        this.navigationDrawerPresenter.fetchBermudaUrl(StringDecoder.decode("PPmPg"));
                        break;
                    case FEEDBACK:
                        this.openFeedback();
                        break;
                    case HOME:
                        this.openHomeScreen();
                        break;
                    case APP_INFO:
                        this.openAppInfo();
                        break;
                    case ACKNOWLEDGEMENTS:
                        this.openAcknowledgements();
                        break;
                    case TRIPS:
                        this.tracker.trackAction(StringDecoder.decode("PPmPl"));
                        this.navigationDrawerPresenter.fetchBermudaUrl(StringDecoder.decode("PPmPG"));
                        break;
                    default:
                        break;
                }
            }
        }
    }

    public final void selectCurrentMenuEntry() {
        // Passes null when the subclass reports no current entry.
        navigationDrawerPresenter.buildMenu(this.getCurrentMenuEntry());
    }

    @Override
    public void setMenuEntries(@NonNull2 ArrayList<WidgetFactory> menuEntries) {
        // The list is kept for position lookups in onMenuEntrySelected, and the adapter gets an
        // array in the same order, so adapter positions match list indexes.
        this.menuEntries = menuEntries;
        WidgetFactory[] widgetFactories = menuEntries.toArray(new WidgetFactory[menuEntries.size()]);

        menuList.setAdapter(new MenuAdapter(this, widgetFactories));
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);

        // set action bar title

        if (this.getSupportActionBar() != null) {
            getSupportActionBar().z0(title);
        }
    }

    @Override
    public void setUserName(@NonNull2 String name) {
        usernameText.setText(name);
    }

    /*
     * PRIVATE HELPER CLASSES
     * */

    public static class DelayedActionRunnable implements Runnable {

        public final TrackingService sessionStore;
        public final TripsManager notifier;
        public final MenuEntry.Type entry;
        public final boolean dispatchFlag;

        public DelayedActionRunnable(MenuEntry.Type entry, TrackingService sessionStore,
                TripsManager notifier, boolean shouldDispatch) {
            this.entry = entry;
            this.sessionStore = sessionStore;
            this.notifier = notifier;
            this.dispatchFlag = shouldDispatch;
        }

        @Override
        public void run() {
            // REFRESH always stops sessionStore and clears the third trip id only when
            // dispatchFlag is set. CLEAR_CURRENT and CLEAR_PAST clear the second and fourth trip
            // ids only when dispatchFlag is set. Any other type does nothing.
            switch (this.entry) {
                case REFRESH:
                    Logger2.logDebug(StringDecoder.decode("PPmYu"));
                    this.sessionStore.stop();
                    if (dispatchFlag) {
                        this.notifier.clearThirdTripId();
                    }
                    break;

                case CLEAR_CURRENT:
                    Logger2.logDebug(StringDecoder.decode("PPmYx"));
                    if (dispatchFlag) {
                        this.notifier.clearSecondTripId();
                    }
                    break;

                case CLEAR_PAST:
                    Logger2.logDebug(StringDecoder.decode("PPmY9"));
                    if (dispatchFlag) {
                        this.notifier.clearFourthTripId();
                    }
                    break;
            }

        }
    }

    public class SessionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Refreshes only the ACCOUNT entry, and only if it is in the menu.
            final MenuEntry menuEntry = findMenuEntry(MenuEntry.Type.ACCOUNT);
            if (menuEntry != null) {
                menuEntry.refresh();
            }

            Logger2.logInfo(StringDecoder.decode("PPmYk"));
        }
    }

    public class ResetReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Stops the data store, clears all four trip ids and the caches, forces an account
            // sync, resets the session cache and refreshes configs.
            dataStore.stop();
            pollManager.clearThirdTripId();
            pollManager.clearSecondTripId();
            pollManager.clearFourthTripId();
            pollManager.clearFirstTripId();
            messageStore.clearCaches();
            accountSync.syncAccounts(true);
            sessionCache.reset();
            userSession.refreshConfigs();
            sharedCache.clear();
            imageCache.clear();
            notificationManager.clearAll();
            Logger2.logInfo(StringDecoder.decode("PPmV5"));
        }
    }

    public class UiRefreshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // post to main thread to update view
            runOnUiThread(() -> selectCurrentMenuEntry());
        }
    }

    public class MenuRefreshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Same ACCOUNT-entry refresh as SessionReceiver, without the log line.
            final MenuEntry menuEntry = findMenuEntry(MenuEntry.Type.ACCOUNT);

            if (menuEntry != null) {
                menuEntry.refresh();
            }
        }
    }

    public class AccountClickListener implements View.OnClickListener {
        public int accountId;

        public AccountClickListener(int accountId) {
            this.accountId = accountId;
        }

        @Override
        public void onClick(View view) {
            // Only non-active account rows carry this listener, so the id is always an account
            // other than the active one.
            navigationDrawerPresenter.showUserBadge(this.accountId);
        }
    }

    @Override
    public void onDialogDismissed(DialogManager.Action action, Bundle extras) {
        // CONFIRM reads a user id from the extras built by showEsiDialog and loads the profile
        // only when it is non-empty. ACCOUNT_CHANGED confirms the switch. UPDATE comes from
        // checkForUpdate, whose extras are null and are not read.
        switch (action) {
            case CONFIRM:
                tracker.trackEvent(EventCategory.NAVIGATION, StringDecoder.decode("PPmPp"), StringDecoder.decode("PPmP0"));

                String userId = extras.getString(StringDecoder.decode("PPmP6"));

                if (StringUtils.isNotEmpty(userId)) {
                    this.navigationDrawerPresenter.loadUserProfile(userId, IntentLauncher.getClientInfo(this));
                }
                break;

            case ACCOUNT_CHANGED:
                tracker.trackEvent(EventCategory.NAVIGATION, StringDecoder.decode("PPmPy"), StringDecoder.decode("PPmPN"));
                this.navigationDrawerPresenter.confirmAccountChange();
                break;

            case UPDATE:
                IntentLauncher.openStorePage(this);
        }
    }

    @Override
    public void onFirstPageStarted(DialogManager.Action action, Bundle extras) {
        // Only CONFIRM is tracked here. Other actions are ignored.
        switch (action) {
            case CONFIRM:
                tracker.trackEvent(EventCategory.NAVIGATION, StringDecoder.decode("PPmPd"), StringDecoder.decode("PPmP2"));
                break;
        }
    }

    @Override
    public void acceptCredentialsDialog(@NonNull2 String username) {
        // Uses Action.ACCOUNT_CHANGED, so dismissing the dialog leads to confirmAccountChange in
        // onDialogDismissed.
        this.showMessageDialog(
                this.getString(R.string.drawer_esi_account_changed_dialog_title),
                this.getString(R.string.drawer_esi_account_changed_dialog_message, username),
                this.getString(R.string.general_action_ok),
                DialogManager.Action.ACCOUNT_CHANGED, null);
    }

    @Override
    public void showEsiDialog(int esiId) {
        // esiId is put into the confirm extras as a string, and onDialogDismissed reads those
        // extras back for CONFIRM.
        tracker.trackAction(StringDecoder.decode("PPmPZ"));
        String esiName = settings.getEsiLabel(esiId);

        String messageString = this.getString(R.string.drawer_esi_dialog_message, esiName);

        this.showConfirmDialog(this.getString(R.string.drawer_esi_dialog_title),
                messageString,
                getString(R.string.general_action_continue),
                getString(R.string.general_action_cancel),
                DialogManager.Action.CONFIRM,
                new BundleBuilder(StringDecoder.decode("PPmPK"), String.valueOf(esiId)).bundle);
    }

    @Override
    public void openUrl(@NonNull2 String url) {
        IntentLauncher.openUrl(this, url);
    }
}
