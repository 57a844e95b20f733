/*
 * Records sign-in events by name. The overload with a Bundle by default drops the parameters and
 * calls the name-only method, so an implementation must override it to send them.
 */
package unnamed

/**
 * Logs the sign-in events.
 */
interface AnalyticsLogger {
    fun logEvent(name: String)

    /** An event with its parameters; they are logged with the event's name. */
    fun logEvent(name: String, params: android.os.Bundle) = logEvent(name)
}
