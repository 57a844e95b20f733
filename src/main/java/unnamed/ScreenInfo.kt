/*
 * Names screen types for analytics; the only one is the car search options.
 */
package unnamed

/** The analytics names of the screens that give their type. */
object ScreenInfo {
    enum class ScreenType { CAR_SEARCH_OPTIONS }
}
