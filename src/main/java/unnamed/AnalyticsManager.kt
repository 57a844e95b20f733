/*
 * Sends screen and action analytics through the Adobe Mobile SDK. Screens and pages go to
 * Analytics.trackState. Every other kind goes through the private action helper, which calls
 * Analytics.trackAction with the page as the action name and a context map of type, lob and link.
 * A null line of business is always sent as DEFAULT, and the AnalyticsPage overloads just take the
 * page's lob. The trackEvent overload with a data map puts the data first, so its own type and
 * link keys are overwritten, and it adds no lob.
 */
package unnamed

import com.adobe.mobile.Analytics

/**
 * The advisory screens' analytics, sent to Adobe: screens and pages as states, the rest as actions
 * named by their page, with the line of business and the link in the context data.
 */
class AnalyticsManager {

    /**
     * Builds the context map shared by every action. For example, trackClick(HOTEL, "Results",
     * "Book") sends action "Results" with type=click, lob=HOTEL and link=Book.
     */
    private fun action(type: String, lob: AnalyticsLOB?, page: String, link: String?) {
        // A null link is still put in the map, as a null value.
        Analytics.trackAction(page, mapOf(KEY_TYPE to type, KEY_LOB to (lob ?: AnalyticsLOB.DEFAULT).name, KEY_LINK to link))
    }

    /**
     * Sends the screen name with no context data, so no lob is attached.
     */
    fun trackScreen(screen: String) = Analytics.trackState(screen, null)

    fun trackPageView(lob: AnalyticsLOB?, page: String) =
        Analytics.trackState(page, mapOf(KEY_LOB to (lob ?: AnalyticsLOB.DEFAULT).name))

    fun trackPage(lob: AnalyticsLOB?, page: String) = trackPageView(lob, page)

    fun trackTabSelection(lob: AnalyticsLOB?, page: String, link: String) = action("tab", lob, page, link)

    fun trackImpression(lob: AnalyticsLOB?, page: String, link: String) = action("impression", lob, page, link)

    fun trackClick(lob: AnalyticsLOB?, page: String, link: String) = action("click", lob, page, link)

    fun trackPageView(page: AnalyticsPage, name: String) = trackPageView(page.lob, name)

    fun trackClick(page: AnalyticsPage, name: String, link: String) = trackClick(page.lob, name, link)

    fun trackAction(lob: AnalyticsLOB?, page: String, link: String? = null) = action("action", lob, page, link)

    fun trackEvent(lob: AnalyticsLOB?, page: String, link: String) = action("event", lob, page, link)

    fun trackEvent(page: String, link: String) = action("event", null, page, link)

    /** An event with more context data (a message's type). */
    fun trackEvent(page: String, link: String, data: Map<String, Any?>) =
        Analytics.trackAction(page, data + mapOf(KEY_TYPE to "event", KEY_LINK to link))

    /**
     * The action text travels as the link, and with no lob given it is sent as DEFAULT.
     */
    fun trackAction(action: String?, page: String) = action("action", null, page, action)

    /** A screen's entry, by its name alone. */
    fun trackFallback(screen: String) = trackScreen(screen)

    fun trackVenue(page: String, link: String) = action("venue", null, page, link)

    private companion object {
        // These keys name the context data that every report receives, so renaming one changes
        // what the reports see.
        const val KEY_TYPE = "type"
        const val KEY_LOB = "lob"
        const val KEY_LINK = "link"
    }
}
