/*
 * Sets up app-wide services at process start and runs a one-time, ordered start-up of the app's
 * managers. attachBaseContext builds the Dagger component before onCreate, and onCreate stores the
 * base context in a static field, then sets up crash reporting, Timber logging, the security
 * provider and vector support. initialize() later pulls every manager from that component, starts
 * them in a fixed order and times each step. The static accessors read the stored context, so they
 * only work once onCreate has run.
 */
package com.dravavo.app.manager;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.multidex.MultiDex;
import androidx.appcompat.app.AppCompatDelegate;
import android.util.TimingLogger;

import com.adobe.mobile.Config;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.dravavo.app.analytics.EventLogger;
import com.dravavo.app.analytics.TimedEventBuilder;
import com.dravavo.app.injection.AppComponent;
import com.dravavo.app.injection.ApplicationModule;
import com.dravavo.app.injection.DaggerAppComponent;
import com.dravavo.app.logging.LeafLogger;
import com.dravavo.common.BaseApplication;

import java.util.Locale;

import org.joda.time.DateTime;

public class DravavoApplication extends BaseApplication {

    /**
     * Base context of the application, kept for static access.
     */
    private static Context baseContext;

    /**
     * Volatile so a thread that reads true on the unlocked first check also sees the work that
     * finished before the flag was set.
     */
    private static volatile boolean initialized = false;

    /**
     * Set in attachBaseContext, which runs before onCreate, so it is non-null by the time any
     * accessor reads it.
     */
    protected AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();

        // Every static accessor below reads this field, so before this line they throw
        // NullPointerException.
        baseContext = getBaseContext();

        Crashlytics crashlyticsKit = new Crashlytics.Builder()
                .core(new CrashlyticsCore.Builder().disabled(false).build())
                .build();
        // The kit is built with disabled(false), so crash reports are sent from this point on.
        io.fabric.sdk.android.Fabric.with(baseContext, crashlyticsKit);

        timber.log.Timber.plant(new LeafLogger());

        /*
         * Security Provider
         */
        try {
            // A failure here is only logged, and start-up goes on without the updated provider.
            com.google.android.gms.security.ProviderInstaller.installIfNeeded(baseContext);
        }
        catch (Exception gpsr) {
            timber.log.Timber.e(gpsr, "Failed to run ProviderInstaller");
        }

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        Config.setContext(this);
    }

    public final AppComponent getAppComponent() {
        return appComponent;
    }

    /*---------------------------------------------------------------------------*
     * Initialization Control Methods
     *---------------------------------------------------------------------------*/
    public static void initialize() {
        // Double-checked locking: the unlocked check skips the lock once start-up is done, and the
        // check inside the lock keeps two racing callers from running the steps twice.
        if (!initialized) {
            synchronized (DravavoApplication.class) {
                if (!initialized) {
                    // Each step below adds a split here and a matching record on timer, so both
                    // show time per manager in the same order.
                    final TimingLogger timings = new TimingLogger("WayfarerAndroidTimings", "DravavoApplication.initialize()");
                    // Uses the static baseContext, so initialize() needs onCreate to have run
                    // first.
                    final AppComponent appComponent = getComponent();
                    final EventLogger analytics = appComponent.getEventLogger();
                    analytics.logEvent("app_init_started");
                    final TimedEventBuilder timer = new TimedEventBuilder();

                    appComponent.getAuthManager().initialize();
                    timings.addSplit("AuthManager.initialize()");
                    timer.record("auth_manager_init");

                    appComponent.getConfigManager().initialize();
                    timings.addSplit("ConfigManager.initialize()");
                    timer.record("config_manager_init");

                    appComponent.getAnalyticsManager().initialize();
                    timings.addSplit("AnalyticsManager.initialize()");
                    timer.record("analytics_manager_init");

                    appComponent.getMessageManager().initialize();
                    timings.addSplit("MessageManager.initialize()");
                    timer.record("message_manager_init");

                    appComponent.getTripManager().initialize();
                    timings.addSplit("TripManager.initialize()");
                    timer.record("trip_manager_init");

                    appComponent.getLocationManager().initialize();
                    timings.addSplit("DravavoLocationManager.initialize()");
                    timer.record("location_manager_init");

                    // The next prompt is due one day after the stored time; unreadable values reset it
                    final AppStateManager appStateManager = appComponent.getAppStateManager();
                    // The stored value plus one day becomes the next prompt time, so a prompt
                    // shown at noon is due again at noon the next day.
                    SharedPreferences prefs = appStateManager.context.getSharedPreferences("SHARED_PREFS_DATA_APP_STATE", Context.MODE_PRIVATE);
                    String updateLastShown = prefs.getString("SHARED_PREFS_KEY_UPDATE_AVAILABLE_LAST_SHOWN", "");
                    try {
                        appStateManager.nextUpdateAvailablePrompt = new DateTime(updateLastShown).plusDays(1);
                    }
                    catch (Exception e) {
                        // Epoch time (0 ms) is handed to the setter in place of the unparseable
                        // stored value.
                        appStateManager.setUpdateAvailableShown(new DateTime(0L));
                    }
                    String playServicesLastShown = prefs.getString("prefPlayServicesUpdateShown", "");
                    try {
                        appStateManager.nextPlayServicesUpdatePrompt = new DateTime(playServicesLastShown).plusDays(1);
                    }
                    catch (Exception e) {
                        appStateManager.setPlayServicesUpdateShown(new DateTime(0L));
                    }
                    timings.addSplit("AppStateManager.initialize()");
                    timer.record("app_state_manager_init");

                    final PersonalizationManager personalizationManager = appComponent.getPersonalizationManager();
                    personalizationManager.load();
                    // The same receivers instance handles both login and logout events for this
                    // manager.
                    personalizationManager.broadcastManager.register(new PersonalizationLoginReceiver(personalizationManager), "com.dravavo.app.event.LOGGED_IN");
                    personalizationManager.broadcastManager.register(new PersonalizationLogoutReceiver(personalizationManager), "com.dravavo.app.event.LOGGED_OUT");
                    timings.addSplit("PersonalizationManager.initialize()");
                    timer.record("personalization_manager_init");

                    final ABTestManager abTestManager = appComponent.getAbTestManager();
                    abTestManager.broadcastManager.register(abTestManager.new LogoutReceiver(), "com.dravavo.app.event.LOGGED_OUT");
                    timings.addSplit("ABTestManager.initialize()");
                    timer.record("abtest_manager_init");

                    final BaseUrlsManager baseUrlsManager = appComponent.getBaseUrlsManager();
                    // Must follow the ABTestManager step, because the instance is wired into
                    // BaseUrlsManager here by direct field assignment.
                    baseUrlsManager.abTestManager = abTestManager;
                    baseUrlsManager.broadcastManager.register(baseUrlsManager.new LogoutReceiver(), "com.dravavo.app.event.LOGGED_OUT");
                    timings.addSplit("BaseUrlsManager.initialize()");
                    timer.record("baseurls_manager_init");

                    appComponent.getAgentAssistManager().initialize();
                    timings.addSplit("AgentAssistManager.initialize()");
                    timer.record("agentassist_manager_init");

                    // Sends all intervals recorded on timer as one completion event.
                    analytics.logTimedEvent("app_init_completed", timer.timedEvents);
                    timings.dumpToLog();
                    // Set only after every step has returned, so if any step throws the flag stays
                    // false and the next call reruns every step from the start.
                    initialized = true;
                }
            }
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    // Accessors
    @Deprecated
    public static Context getContext() {
        return baseContext;
    }

    /** The application's context. */
    public static Context getAppContext() {
        return baseContext;
    }

    @Deprecated
    public static Locale getLocale() {
        return baseContext.getResources().getConfiguration().locale;
    }

    @Deprecated
    public static AppComponent getComponent() {
        // Reaches the component through the stored context, and the cast throws ClassCastException
        // if the application is not this class.
        return ((DravavoApplication) baseContext.getApplicationContext()).appComponent;
    }

    public static AppComponent getComponent(Context ctx) {
        // Unlike the deprecated overload, this one does not depend on the static field and works
        // with any context of this app.
        return ((DravavoApplication) ctx.getApplicationContext()).appComponent;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Builds the component before MultiDex.install, and before onCreate, so getComponent works
        // from the first lifecycle call.
        DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        builder.applicationModule = new ApplicationModule(this);
        if (builder.applicationModule == null) {
            throw new IllegalStateException("applicationModule must be set");
        }
        appComponent = new DaggerAppComponent(builder);
        MultiDex.install(this);
    }
}
