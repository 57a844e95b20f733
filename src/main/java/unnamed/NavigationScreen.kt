/*
 * Holds the screen type enum, whose only value is CAR_RESULTS.
 */
package unnamed

/** Where a screen stands in the app's navigation. */
object NavigationScreen {
    enum class Type { CAR_RESULTS }
}
