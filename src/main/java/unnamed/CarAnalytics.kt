/*
 * Sends analytics through the SDK's Analytics class. Every public method ends in state() for
 * screen views or action() for user actions, with a context-data map built from four fixed keys.
 * Many methods are synonyms that build the same call under another name. The only state is status,
 * the page that the label calls are sent under, and a session id drawn once per instance. Nothing
 * is buffered; each call goes straight to the SDK on the caller's thread.
 */
package unnamed

import com.adobe.mobile.Analytics

/**
 * The login screens' analytics, sent to Adobe: screens as states, the rest as actions with their
 * label in the context data.
 */
class CarAnalytics : AnalyticsLogger {
    /**
     * Sent with no context data, unlike the labelled calls below.
     */
    fun trackScreen(screen: String) = state(screen, null)

    /** The page of the search form's tab that the calls below are sent from, until another is set. */
    private var status = ""

    /**
     * Changes the page for every later setSubtitle, setButtonText, setHint and setToggleLabel
     * call. Until it is first called, those calls go out under the initial blank name.
     */
    fun setStatus(page: String) {
        status = page
    }

    /**
     * setSubtitle, setButtonText and setHint all send the same action: the current page with the
     * label.
     */
    fun setSubtitle(label: String) = action(status, mapOf(KEY_LABEL to label))

    fun setButtonText(label: String) = action(status, mapOf(KEY_LABEL to label))

    fun setHint(label: String) = action(status, mapOf(KEY_LABEL to label))

    /**
     * The only status-based call sent as a state, so the toggle label is recorded among screen
     * views.
     */
    fun setToggleLabel(label: String) = state(status, mapOf(KEY_LABEL to label))

    fun trackPageView(page: String) = state(page, null)

    /**
     * The section goes under the category key, not the label key.
     */
    fun trackPageView(page: String, section: String) = state(page, mapOf(KEY_CATEGORY to section))

    fun trackPage(page: String) = state(page, null)

    fun track(page: String) = state(page, null)

    /**
     * The flag is sent as a Boolean, e.g. trackState("results", true) records state results with
     * flag=true.
     */
    fun trackState(state: String, flag: Boolean) = state(state, mapOf(KEY_FLAG to flag))

    fun trackState(state: String) = state(state, null)

    fun trackEvent(action: String, label: String) = action(action, mapOf(KEY_LABEL to label))

    fun trackAction(action: String, label: String) = action(action, mapOf(KEY_LABEL to label))

    fun trackInteraction(action: String, label: String) = action(action, mapOf(KEY_LABEL to label))

    /**
     * trackFlaggedEvent and trackLink send the same action, with the label and the flag together.
     */
    fun trackFlaggedEvent(action: String, label: String, flag: Boolean) =
        action(action, mapOf(KEY_LABEL to label, KEY_FLAG to flag))

    fun trackLink(action: String, label: String, flag: Boolean) =
        action(action, mapOf(KEY_LABEL to label, KEY_FLAG to flag))

    /**
     * A null value is still sent under its key. The category goes by its constant's name, so
     * TripCategory.CAR is sent as CAR.
     */
    fun trackEvent(category: TripCategory, action: String, label: String, value: String?) =
        action(action, mapOf(KEY_CATEGORY to category.name, KEY_LABEL to label, KEY_VALUE to value))

    /**
     * This and sendEvent forward to the four-argument trackEvent, so all three send identical
     * events.
     */
    fun trackAnalyticsEvent(category: TripCategory, action: String, label: String, value: String?) =
        trackEvent(category, action, label, value)

    fun sendEvent(category: TripCategory, action: String, label: String, value: String?) =
        trackEvent(category, action, label, value)

    /**
     * The Boolean overload sends the flag key and the String overload the label key, so one action
     * name can carry either.
     */
    fun logEvent(action: String, flag: Boolean) = action(action, mapOf(KEY_FLAG to flag))

    fun logEvent(action: String, label: String) = action(action, mapOf(KEY_LABEL to label))

    fun trackError(category: TripCategory, action: String, label: String) =
        action(action, mapOf(KEY_CATEGORY to category.name, KEY_LABEL to label))

    /**
     * The message is sent under the value key, next to the category and the label.
     */
    fun trackError(category: TripCategory, action: String, label: String, message: String) =
        action(action, mapOf(KEY_CATEGORY to category.name, KEY_LABEL to label, KEY_VALUE to message))

    fun trackClick(action: String, label: String) = action(action, mapOf(KEY_LABEL to label))

    /**
     * The page is the state name; the second argument is sent under the label key.
     */
    fun trackPageState(page: String, state: String) = state(page, mapOf(KEY_LABEL to state))

    /**
     * Sends an empty map rather than null, because action() takes a non-null map.
     */
    fun trackFailure(action: String) = action(action, emptyMap())

    /** Tracks the opening of a URL outside the app, then hands the URL on. */
    fun trackWithCallback(url: String, callback: (String) -> Unit) {
        // Tracked before the callback runs, so the event is sent even if the callback throws.
        action("open_url", mapOf(KEY_LABEL to url))
        callback(url)
    }

    /**
     * Like the three-argument trackError, as are track, trackCategoryAction and logEvent with a
     * category: the category name and the label, with no value.
     */
    fun trackEvent(category: TripCategory, action: String, label: String) = trackError(category, action, label)

    fun track(category: TripCategory, action: String, label: String) = trackError(category, action, label)

    /**
     * A map plus a pair: the category added last replaces any category key already in data.
     */
    fun track(category: TripCategory, action: String, data: Map<String, Any?>) =
        action(action, data + (KEY_CATEGORY to category.name))

    fun trackCategoryAction(category: TripCategory, action: String, label: String) = trackError(category, action, label)

    /**
     * Forwards to track above, so the given category overrides any category key in data.
     */
    fun trackRcAlt(category: TripCategory, action: String, data: Map<String, Any?>) = track(category, action, data)

    /**
     * trackState and trackWarningWithData send the map as given, with no category added.
     */
    fun trackState(state: String, data: Map<String, Any?>) = state(state, data)

    fun trackWarningWithData(state: String, data: Map<String, Any?>) = state(state, data)

    /** The position of the car results that the user has scrolled to. */
    fun trackCountWarning(position: Int) = action("car_result_position", mapOf(KEY_VALUE to position))

    /** The car chosen from the results, and where it stood. */
    fun trackFormattedCount(item: CarResultItemData, position: Int) =
        action("car_result_selected", mapOf(KEY_LABEL to item.pickupVendor.name + "|" + item.vehicle.category, KEY_VALUE to position))

    /** The analytics data of a car's policy check: the label and the reasons it is out of policy. */
    fun complianceValues(label: String, reasons: List<String>): Map<String, Any?> =
        mapOf(KEY_LABEL to label, "reasons" to reasons.joinToString("|"))

    /** The id of this run of the app, sent with the car searches. */
    val sessionId: String = java.util.UUID.randomUUID().toString()

    /** A car search, with what was searched. */
    fun trackEvent(category: TripCategory, action: String, label: String, params: Map<String, Any?>) =
        action(action, params + mapOf(KEY_CATEGORY to category.name, KEY_LABEL to label))

    /** A failed car search, with its code and message. */
    fun trackError(category: TripCategory, action: String, params: Map<String, Any?>) = track(category, action, params)

    /**
     * The no-label form of trackAction; its context data is an empty map.
     */
    fun trackAction(action: String) = action(action, emptyMap())

    fun logEvent(category: TripCategory, action: String, label: String) = trackError(category, action, label)

    fun track(action: String, label: String) = action(action, mapOf(KEY_LABEL to label))

    /**
     * Each product helper fixes the category, e.g. trackFlightEvent("search", "ok") sends action
     * search with category=FLIGHT and label=ok.
     */
    fun trackFlightEvent(action: String, label: String) = track(TripCategory.FLIGHT, action, label)

    fun trackHotelEvent(action: String, label: String) = track(TripCategory.HOTEL, action, label)

    /**
     * Train events go under TripCategory.W, so the category key carries W.
     */
    fun trackTrainEvent(action: String, label: String) = track(TripCategory.W, action, label)

    fun trackCarEvent(action: String, label: String) = track(TripCategory.CAR, action, label)

    fun trackFlightScreen(screen: String) = trackScreen(screen)

    /**
     * Implements AnalyticsLogger's logEvent: the name goes out as an action with no context data.
     */
    override fun logEvent(name: String) = action(name, emptyMap())

    /** A confirmation's label: the product's line of business, then the label. */
    fun buildLabel(type: com.dravavo.common.model.TripEventType, label: String): String = type.lineOfBusiness + ":" + label

    fun trackAddToTripClick(category: TripCategory, action: String, label: String) = track(category, action, label)

    fun trackViewTripDetailsClick(action: String, label: String) = track(action, label)

    /**
     * A confirmation view is recorded as a screen, with the label as the state name.
     */
    fun trackConfirmationViewed(label: String) = trackScreen(label)

    fun trackHotelScreen(screen: String) = trackScreen(screen)

    fun trackTrainScreen(screen: String) = trackScreen(screen)

    fun trackCarScreen(screen: String) = trackScreen(screen)

    /** A search that is still running when its screen is left. */
    fun trackPendingEvent(action: String) = action(action, emptyMap())

    /**
     * The screen-view path; data is null for the overloads that have no context data.
     */
    private fun state(name: String, data: Map<String, Any?>?) {
        Analytics.trackState(name, data)
    }

    /**
     * The user-action path; callers with nothing to add pass emptyMap().
     */
    private fun action(name: String, data: Map<String, Any?>) {
        Analytics.trackAction(name, data)
    }

    /**
     * Every context-data map is built from these keys, so each key means the same thing in every
     * event.
     */
    private companion object {
        const val KEY_CATEGORY = "category"
        const val KEY_LABEL = "label"
        const val KEY_VALUE = "value"
        const val KEY_FLAG = "flag"
    }
}
