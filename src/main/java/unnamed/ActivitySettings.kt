/*
 * Holds a single screen type, CONFIRMATION, in a nested enum.
 */
package unnamed

/** The kinds of screens, by which a screen's settings (its analytics type) are chosen. */
object ActivitySettings {
    enum class ScreenType { CONFIRMATION }
}
