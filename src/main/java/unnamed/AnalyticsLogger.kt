package unnamed

/**
 * Logs the sign-in events.
 */
interface AnalyticsLogger {
    fun logEvent(name: String)
}
