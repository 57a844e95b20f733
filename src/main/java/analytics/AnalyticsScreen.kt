/*
 * Holds a single constant, FLIGHT_SEARCH, the only screen it can name.
 */
package analytics

/** The screen that an analytics event, error or message is reported on. */
enum class AnalyticsScreen {
    FLIGHT_SEARCH
}
