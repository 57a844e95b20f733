/*
 * Holds a button's variant, icon type, optional label, and its inverse, enabled, active and
 * destructive flags.
 */
package unnamed

data class ButtonState(
    val buttonType: ButtonVariant,
    val iconType: ButtonType = ButtonType.Default,
    val label: CharSequence? = null,
    val isInverse: Boolean = false,
    val isEnabled: Boolean = true,
    val isActive: Boolean = false,
    val isDestructive: Boolean? = false,
)
