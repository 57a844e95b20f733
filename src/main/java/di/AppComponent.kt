/*
 * Wraps one activity in javax.inject Providers, and every provider builds its value on each get().
 * The analytics manager, navigator and feature manager are new objects per call, the preferences
 * are fetched again, and the activity-backed providers read the activity's current userSession and
 * analyticsTracker. The hotel manager and booking manager providers both return the application
 * component's hotelStore, and userManagerProvider is the very same provider object as
 * sessionProvider.
 */
package di

import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.dravavo.app.activity.BaseActivity
import com.dravavo.app.manager.AnalyticsTracker
import com.dravavo.app.manager.AuthManager
import com.dravavo.app.manager.DravavoApplication
import com.dravavo.app.manager.FeatureManager
import booking.HotelBookingManager
import booking.HotelManager
import hotelsearch.HotelMetricsSource
import javax.inject.Provider
import unnamed.AnalyticsManager
import unnamed.Navigator

/**
 * The objects that the hotel screens' fragments read, each behind a provider: the session, the
 * preferences, analytics, navigation, and the hosting activity as the hotel search's controller
 * and its metrics' source; for the hotel's property screens, the app's broadcasts, analytics, features
 * and the opened hotel.
 */
class AppComponent(activity: BaseActivity) {
    @JvmField val sessionProvider: Provider<AuthManager> = Provider { activity.userSession }
    @JvmField val preferencesProvider: Provider<SharedPreferences> = Provider { PreferenceManager.getDefaultSharedPreferences(activity) }
    @JvmField val trackerProvider: Provider<AnalyticsManager> = Provider { AnalyticsManager() }
    @JvmField val navigatorProvider: Provider<Navigator> = Provider { Navigator(activity) }
    /**
     * Hands back the activity itself, typed as Any, so readers must cast it to the controller type
     * they expect.
     */
    @JvmField val hotelSearchControllerProvider: Provider<Any> = Provider { activity }
    /**
     * The cast runs only inside get(). An activity that is not a HotelMetricsSource therefore
     * throws ClassCastException at that point, not when the component is built.
     */
    @JvmField val metricsSourceProvider: Provider<HotelMetricsSource> = Provider { activity as HotelMetricsSource }
    @JvmField val eventBusProvider: Provider<Any> = Provider { DravavoApplication.getComponent().configManager.broadcastManager }
    @JvmField val userManagerProvider: Provider<AuthManager> = sessionProvider
    @JvmField val analyticsTrackerProvider: Provider<AnalyticsTracker> = Provider { activity.analyticsTracker }
    @JvmField val featureManagerProvider: Provider<FeatureManager> = Provider { FeatureManager(activity) }
    @JvmField val hotelManagerProvider: Provider<HotelManager> = Provider { DravavoApplication.getComponent().hotelStore }
    @JvmField val hotelBookingManagerProvider: Provider<HotelBookingManager> = Provider { DravavoApplication.getComponent().hotelStore }
}
