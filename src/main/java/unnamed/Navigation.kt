/*
 * Holds the navigation section enum, whose only value is CARS.
 */
package unnamed

/** The app's navigation: the section that a screen belongs to. */
object Navigation {
    enum class Section { CARS }
}
