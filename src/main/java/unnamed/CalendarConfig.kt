/*
 * Two enums name the same two products, one at top level and one nested in CalendarConfig.
 * EventTracker is another name for CarAnalytics.
 */
package unnamed

/** What a calendar selects: for which product it is opened. */
enum class CalendarMode { CAR, RAIL }

/** The calendars by product. */
object CalendarConfig {
    enum class Type { CAR, RAIL }
}

/** The analytics that the calendars send their pages to. */
typealias EventTracker = CarAnalytics
