/*
 * Reads feature toggles from the feature_toggles preferences and the back end's base URL from
 * environment_settings, both private to the app. Every toggle is read again on each call, so a
 * changed preference applies at once without rebuilding this object. url joins the base URL and
 * the type's path by plain concatenation. With no base URL set, url returns the path alone and
 * getAllowedHost returns null. The object also keeps an in-memory map of traveller-message
 * responses. fetchConfig defers the component lookup until subscription, so each subscribe starts
 * a new load.
 */
package unnamed

import android.content.Context
import android.net.Uri
import api.ApiType
import com.dravavo.app.trips.model.response.messages.TravelerMessagesResponse
import java.util.concurrent.ConcurrentHashMap
import io.reactivex.Completable
import com.dravavo.app.injection.DaggerAppComponent
import com.dravavo.app.manager.DravavoApplication

/**
 * The feature toggles: each is a boolean of the shared preferences "feature_toggles", with the
 * default given here where none is set.
 */
class AppConfig(private val context: Context) {

    /**
     * A key that is missing here yields the default passed to isOn.
     */
    private val preferences = context.getSharedPreferences("feature_toggles", Context.MODE_PRIVATE)
    /**
     * A separate store that holds only environment settings such as base_url_override.
     */
    private val environment = context.getSharedPreferences("environment_settings", Context.MODE_PRIVATE)

    /** The host of the app's back end (the setting base_url_override), whose links are its own. */
    fun getAllowedHost(): String? = Uri.parse(baseUrl()).host

    /** The base URL of a back-end service: its path on the back end's base URL (the setting base_url_override). */
    fun url(type: ApiType): String = baseUrl() + type.path

    /**
     * Every toggle goes through here. For example, isZalraNoEnabled reads zalra_no and gives false
     * until something writes that key.
     */
    private fun isOn(name: String, default: Boolean) = preferences.getBoolean(name, default)

    /** The back end's base URL (the setting base_url_override), where its pages are. */
    fun baseUrl(): String = environment.getString("base_url_override", "")!!

    /** The booking hand-over's page ends in the app's own confirmation (the toggle native_na_confirmation). */
    fun isFeatureEnabled() = isOn("native_na_confirmation", true)

    /** Whether the feature is on, by its toggle; default where none is set. */
    fun isEnabled(feature: Feature, default: Boolean) = isOn(feature.key, default)

    /**
     * The popup toggles all default to true, so each is on until a preference turns it off.
     */
    fun isAdvisoryPopupEnabled() = isOn("advisory_popup", true)

    fun isAlertPopupEnabled() = isOn("alert_popup", true)

    fun isWarningPopupEnabled() = isOn("warning_popup", true)

    fun isNoticePopupEnabled() = isOn("notice_popup", true)

    fun isInfoPopupEnabled() = isOn("info_popup", true)

    fun isZalraNoEnabled() = isOn("zalra_no", false)

    /** A trip alert opens the trip's details by id, in place of a trip already loaded. */
    fun isNewTripDetailsEnabled() = isOn("new_trip_details", false)

    /**
     * The end of a check-out, a cancel or a change opens the trip's summary by the trip's id (the
     * built summary loads the trip), not from a trip list loaded first.
     */
    fun isTripRefreshEnabled() = isOn("trip_refresh", true)

    /**
     * Follows trip_refresh, so the two switches always change together.
     */
    fun isTripSummaryEnabled() = isTripRefreshEnabled()

    /** The search form's product tabs of the redesign, in place of the products' own forms. */
    val isRedesignEnabled get() = isOn("search_redesign", false)

    /** Whether the redesign's hotel tab takes the place of the hotel search form. */
    val isHotelProductSearchEnabled get() = isOn("hotel_product_search", false)

    /**
     * Shared between threads without locking, and it lives as long as this AppConfig.
     */
    private val travelerMessages = ConcurrentHashMap<String, TravelerMessagesResponse>()

    /** The traveller messages kept under key (AdvisoryProvider), for the life of the app. */
    fun get(key: String): TravelerMessagesResponse? = travelerMessages[key]

    /**
     * A later put under the same key replaces the earlier response, and no method here removes
     * entries.
     */
    fun put(key: String, messages: TravelerMessagesResponse) {
        travelerMessages[key] = messages
    }

    /** Loads the remote configuration anew (the app's ConfigManager), as after a login. */
    fun fetchConfig(): Completable = Completable.defer {
        (DravavoApplication.getComponent(context) as DaggerAppComponent).remoteConfig.loadConfigAsync()
    }
}
