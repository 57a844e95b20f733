package di

import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.dravavo.app.activity.BaseActivity
import com.dravavo.app.manager.AuthManager
import hotelsearch.HotelMetricsSource
import javax.inject.Provider
import unnamed.AnalyticsManager
import unnamed.Navigator

/**
 * The objects that the hotel screens' fragments read, each behind a provider: the session, the
 * preferences, analytics, navigation, and the hosting activity as the hotel search's controller
 * and its metrics' source.
 */
class AppComponent(activity: BaseActivity) {
    @JvmField val sessionProvider: Provider<AuthManager> = Provider { activity.userSession }
    @JvmField val preferencesProvider: Provider<SharedPreferences> = Provider { PreferenceManager.getDefaultSharedPreferences(activity) }
    @JvmField val trackerProvider: Provider<AnalyticsManager> = Provider { AnalyticsManager() }
    @JvmField val navigatorProvider: Provider<Navigator> = Provider { Navigator(activity) }
    @JvmField val hotelSearchControllerProvider: Provider<Any> = Provider { activity }
    @JvmField val metricsSourceProvider: Provider<HotelMetricsSource> = Provider { activity as HotelMetricsSource }
}
