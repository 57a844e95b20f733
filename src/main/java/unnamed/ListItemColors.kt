/*
 * Holds the Long color values of a list item and picks between enabled and disabled variants. The
 * headline, leading icon and trailing icon colors each have a disabled counterpart chosen by the
 * enabled flag. The container, overline and supporting text colors are returned unchanged whatever
 * the state.
 */
package unnamed

@ImmutableModel
class ListItemColors(
    val containerColor: Long,
    val headlineColor: Long,
    val leadingIconColor: Long,
    val overlineColor: Long,
    val supportingTextColor: Long,
    val trailingIconColor: Long,
    val disabledHeadlineColor: Long,
    val disabledLeadingIconColor: Long,
    val disabledTrailingIconColor: Long
) {
    fun resolveContainerColor(): Long {
        return containerColor
    }

    @StableValue
    fun resolveHeadlineColor(enabled: Boolean): Long {
        // A false enabled flag yields the disabled variant, so callers must pass the current state
        // on every read.
        if (enabled) {
            return headlineColor
        }
        return disabledHeadlineColor
    }

    @StableValue
    fun resolveLeadingIconColor(enabled: Boolean): Long {
        if (enabled) {
            return leadingIconColor
        }
        return disabledLeadingIconColor
    }

    @StableValue
    fun resolveOverlineColor(): Long {
        return overlineColor
    }

    @StableValue
    fun resolveSupportingTextColor(): Long {
        return supportingTextColor
    }

    @StableValue
    fun resolveTrailingIconColor(enabled: Boolean): Long {
        if (enabled) {
            return trailingIconColor
        }
        return disabledTrailingIconColor
    }
}
