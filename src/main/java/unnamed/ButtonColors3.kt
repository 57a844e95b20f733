package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

/**
 * Represents the colors used for a button in its enabled and disabled states.
 *
 * @param backgroundColor the background color for this button.
 * @param contentColor the content color for this button.
 * @param leadingIconContentColor the leading icon color for this button.
 * @param disabledBackgroundColor the background color for this button when it is disabled.
 * @param disabledContentColor the content color for this button when it is disabled.
 * @param disabledLeadingIconContentColor the leading icon color for this button when it is disabled.
 */
@Immutable
internal class ButtonColors3(
    private val backgroundColor: Color,
    private val contentColor: Color,
    private val leadingIconContentColor: Color,
    private val disabledBackgroundColor: Color,
    private val disabledContentColor: Color,
    private val disabledLeadingIconContentColor: Color
) : ButtonColorSet {

    /**
     * Represents the background color for this button, depending on [enabled].
     *
     * @param enabled whether the button is enabled
     */
    @Composable
    override fun backgroundColor(enabled: Boolean): State<Color> =
        rememberUpdatedState(if (enabled) backgroundColor else disabledBackgroundColor)

    /**
     * Represents the content color for this button, depending on [enabled].
     *
     * @param enabled whether the button is enabled
     */
    @Composable
    override fun contentColor(enabled: Boolean): State<Color> =
        rememberUpdatedState(if (enabled) contentColor else disabledContentColor)

    /**
     * Represents the leading icon color for this button, depending on [enabled].
     *
     * @param enabled whether the button is enabled
     */
    @Composable
    override fun leadingIconContentColor(enabled: Boolean): State<Color> = rememberUpdatedState(
        if (enabled) leadingIconContentColor else disabledLeadingIconContentColor
    )

    /**
     * Compose compares colors objects to decide whether composables can skip, so every field must
     * take part. Keep this in sync with hashCode when adding a color.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match rather than an is-check keeps equality symmetric.
        if (other == null || this::class != other::class) return false

        other as ButtonColors3

        if (backgroundColor != other.backgroundColor) return false
        if (contentColor != other.contentColor) return false
        if (leadingIconContentColor != other.leadingIconContentColor) return false
        if (disabledBackgroundColor != other.disabledBackgroundColor) return false
        if (disabledContentColor != other.disabledContentColor) return false
        if (disabledLeadingIconContentColor != other.disabledLeadingIconContentColor) return false

        return true
    }

    /**
     * Standard 31-based fold over the same six fields. For two fields with hashes 1 and 2, the
     * result is 31 * 1 + 2 = 33. Int overflow simply wraps, which is harmless for hashing.
     */
    override fun hashCode(): Int {
        var result = backgroundColor.hashCode()
        result = 31 * result + contentColor.hashCode()
        result = 31 * result + leadingIconContentColor.hashCode()
        result = 31 * result + disabledBackgroundColor.hashCode()
        result = 31 * result + disabledContentColor.hashCode()
        result = 31 * result + disabledLeadingIconContentColor.hashCode()
        return result
    }
}
