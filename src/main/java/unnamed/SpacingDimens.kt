/*
 * Pairs optional outer and inner Spacing values; either one stays null when not given.
 */
package unnamed

data class SpacingDimens(
    val outerSpacing: Spacing? = null,
    val innerSpacing: Spacing? = null,
)
