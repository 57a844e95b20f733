/*
 * Builds the default ControlColors for a button from the current AppTheme colors, deriving most
 * entries by applying fixed alpha levels to other entries. Later default parameters refer to
 * earlier ones, so overriding activeColor also changes the defaults of inactiveColor,
 * activeContentColor and inactiveContentColor.
 */
package unnamed

import androidx.compose.runtime.Composable

object ButtonColorDefaults {
    // Alpha levels applied when deriving colors from the base colors.
    const val INACTIVE_ALPHA: Float = 0.24f
    const val DISABLED_INACTIVE_ALPHA: Float = 0.12f
    const val DISABLED_ACTIVE_ALPHA: Float = 0.32f
    const val CONTENT_ALPHA: Float = 0.54f
    const val DISABLED_CONTENT_ALPHA: Float = 0.12f

    /**
     * Default parameters are evaluated in declaration order, so each one can read those above it;
     * for example, disabledInactiveColor is disabledActiveColor passed through ColorCopy.withAlpha
     * with 0.12, and dragged then takes that result with 0.12 again.
     */
    @Composable
    fun buttonColors(
        color: Long = AppTheme.colors().accent(),
        mutedColor: Long = ColorBlending.compositeOver(
            ColorCopy.withAlpha(AppTheme.colors().foreground(), ContentAlphas.mutedAlpha()),
            AppTheme.colors().background()
        ),
        activeColor: Long = AppTheme.colors().accent(),
        inactiveColor: Long = ColorCopy.withAlpha(activeColor, 0.24f),
        disabledActiveColor: Long = ColorCopy.withAlpha(AppTheme.colors().foreground(), 0.32f),
        disabledInactiveColor: Long = ColorCopy.withAlpha(disabledActiveColor, 0.12f),
        activeContentColor: Long = ColorCopy.withAlpha(
            ContentColors.contentColorFor(activeColor),
            0.54f
        ),
        inactiveContentColor: Long = ColorCopy.withAlpha(activeColor, 0.54f),
        disabledActiveContentColor: Long = ColorCopy.withAlpha(activeContentColor, 0.12f),
        dragged: Long = ColorCopy.withAlpha(disabledInactiveColor, 0.12f),
    ): ControlColors {
        // Arguments are passed by position, so their order must match the DefaultControlColors
        // constructor's parameter order.
        return DefaultControlColors(
            color,
            mutedColor,
            activeColor,
            inactiveColor,
            disabledActiveColor,
            disabledInactiveColor,
            activeContentColor,
            inactiveContentColor,
            disabledActiveContentColor,
            dragged
        )
    }
}
