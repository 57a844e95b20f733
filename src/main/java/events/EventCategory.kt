/*
 * Two fixed values, with ordinals in declaration order, HOME at 0.
 */
package events

/** Where a tracked event of the home happened. */
enum class EventCategory {
    HOME,
    NOTIFICATIONS
}
