/*
 * Bundles optional state and click handlers for two buttons; any of the four values left unset
 * stays null.
 */
package unnamed

data class DialogButtons(
    val button1Attributes: ButtonState? = null,
    val button2Attributes: ButtonState? = null,
    val button1ClickHandler: (() -> Unit)? = null,
    val button2ClickHandler: (() -> Unit)? = null
)
