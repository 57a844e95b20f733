/*
 * Lines of business for analytics; AnalyticsManager reports a null one as DEFAULT.
 */
package unnamed

/** The line of business that an analytics event is reported under. */
enum class AnalyticsLOB {
    DEFAULT, AIR, HOTEL, CAR, RAIL, ALERTS
}
