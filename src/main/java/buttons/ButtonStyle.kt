/*
 * ButtonModel's enabled defaults to true, so callers usually give only text and style.
 */
package buttons

/** The kinds of button of the design system. */
enum class ButtonStyle {
    PRIMARY,
    SECONDARY
}

/** A button's text, kind and whether it can be pressed. */
data class ButtonModel(val text: String, val style: ButtonStyle, val enabled: Boolean = true)
