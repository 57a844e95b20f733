/*
 * Two constants without fields; DRAWER has ordinal 0 and ACTION_BAR has ordinal 1.
 */
package constants

/** Where a tracked event happened. */
enum class EventCategory {
    DRAWER,
    ACTION_BAR
}
