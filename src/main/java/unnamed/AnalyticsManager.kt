package unnamed

import android.util.Log

/** Reports the app's analytics events; each goes to the log under the tag Analytics. */
class AnalyticsManager {

    private fun send(type: String, lob: AnalyticsLOB?, page: String, link: String? = null) {
        Log.i("Analytics", listOfNotNull(type, (lob ?: AnalyticsLOB.DEFAULT).name, page, link).joinToString(" "))
    }

    fun trackScreen(screen: String) = send("screen", null, screen)

    fun trackPageView(lob: AnalyticsLOB?, page: String) = send("page", lob, page)

    fun trackTabSelection(lob: AnalyticsLOB?, page: String, link: String) = send("tab", lob, page, link)

    fun trackImpression(lob: AnalyticsLOB?, page: String, link: String) = send("impression", lob, page, link)

    fun trackClick(lob: AnalyticsLOB?, page: String, link: String) = send("click", lob, page, link)

    fun trackAction(lob: AnalyticsLOB?, page: String, link: String) = send("action", lob, page, link)
}
