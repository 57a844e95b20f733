/*
 * Names kinds of screen layout; DETAILS is the only one.
 */
package unnamed

/** How a screen is laid out: a details screen has the up button in its bar. */
object ScreenConfig {
    enum class Type { DETAILS }
}
