package unnamed


import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
/**
 * Represents the container and content colors used in a button in the enabled and disabled states.
 *
 * @param containerColor the container color of this button when enabled.
 * @param contentColor the content color (ex. text, iconography) of this button when enabled.
 * @param disabledContainerColor the container color of this button when not enabled.
 * @param disabledContentColor the content color (ex. text, iconography) of this button when not enabled.
 */
@Immutable
class ButtonColorScheme(
    val containerColor: Long,
    val contentColor: Long,
    val disabledContainerColor: Long,
    val disabledContentColor: Long,
) {
    /**
     * Represents the container color for this button, depending on [enabled].
     *
     * @param enabled whether the component is enabled or disabled.
     */
    @Stable
    internal fun containerColorFor(enabled: Boolean) =
        if (enabled) {
            containerColor
        } else {
            disabledContainerColor
        }

    /**
     * Represents the content color for this button, depending on [enabled].
     *
     * @param enabled whether the component is enabled or disabled.
     */
    @Stable
    internal fun contentColorFor(enabled: Boolean) =
        if (enabled) {
            contentColor
        } else {
            disabledContentColor
        }

    /**
     * Returns a copy of this ButtonColorScheme, optionally overriding some of the values.
     * This uses the packed Color.Unspecified value (16) to mean “use the value from the source”
     */
    internal fun copy(
        containerColor: Long = this.containerColor,
        contentColor: Long = this.contentColor,
        disabledContainerColor: Long = this.disabledContainerColor,
        disabledContentColor: Long = this.disabledContentColor,
    ): ButtonColorScheme =
        ButtonColorScheme(
            if (containerColor != 16L) containerColor else this.containerColor,
            if (contentColor != 16L) contentColor else this.contentColor,
            if (disabledContainerColor != 16L) disabledContainerColor else this.disabledContainerColor,
            if (disabledContentColor != 16L) disabledContentColor else this.disabledContentColor,
        )

    /**
     * Equality compares all four packed colors by value, so two separately built schemes with the
     * same colors are equal. Copying a scheme with every argument 16L yields an equal scheme.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ButtonColorScheme) return false

        if (containerColor != other.containerColor) return false
        if (contentColor != other.contentColor) return false
        if (disabledContainerColor != other.disabledContainerColor) return false
        if (disabledContentColor != other.disabledContentColor) return false

        return true
    }

    /**
     * Uses the same four fields as equals, combined with a multiplier of 31 in declaration order.
     * A field added to or dropped from one method must change in the other, or equal schemes could
     * hash differently.
     */
    override fun hashCode(): Int {
        var result = containerColor.hashCode()
        result = 31 * result + contentColor.hashCode()
        result = 31 * result + disabledContainerColor.hashCode()
        result = 31 * result + disabledContentColor.hashCode()
        return result
    }
}
