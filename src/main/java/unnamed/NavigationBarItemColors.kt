/*
 * Holds the seven color values of a navigation bar item as Long fields and picks among them by the
 * item's selected and enabled state. iconColor and textColor use the same rule, where disabled
 * takes precedence over selected, while indicatorColor ignores state entirely. copy builds a new
 * instance and leaves this one untouched, which fits the Immutable marking. equals and hashCode
 * cover the same seven fields, so they stay consistent with each other.
 */
package unnamed


import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
@Immutable
class NavigationBarItemColors internal constructor(
    val selectedIconColor: Long,
    val selectedTextColor: Long,
    val selectedIndicatorColor: Long,
    val unselectedIconColor: Long,
    val unselectedTextColor: Long,
    val disabledIconColor: Long,
    val disabledTextColor: Long
) {
    /**
     * Returns the selected indicator color whatever the item's state, since no unselected or
     * disabled indicator value exists here.
     */
    internal val indicatorColor: Long
        get() = selectedIndicatorColor

    // Arguments equal to Unspecified keep the current color.
    fun copy(
        selectedIconColor: Long = this.selectedIconColor,
        selectedTextColor: Long = this.selectedTextColor,
        selectedIndicatorColor: Long = this.selectedIndicatorColor,
        unselectedIconColor: Long = this.unselectedIconColor,
        unselectedTextColor: Long = this.unselectedTextColor,
        disabledIconColor: Long = this.disabledIconColor,
        disabledTextColor: Long = this.disabledTextColor,
    ): NavigationBarItemColors =
        NavigationBarItemColors(
            if (selectedIconColor != Unspecified) selectedIconColor else this.selectedIconColor,
            if (selectedTextColor != Unspecified) selectedTextColor else this.selectedTextColor,
            if (selectedIndicatorColor != Unspecified) selectedIndicatorColor else this.selectedIndicatorColor,
            if (unselectedIconColor != Unspecified) unselectedIconColor else this.unselectedIconColor,
            if (unselectedTextColor != Unspecified) unselectedTextColor else this.unselectedTextColor,
            if (disabledIconColor != Unspecified) disabledIconColor else this.disabledIconColor,
            if (disabledTextColor != Unspecified) disabledTextColor else this.disabledTextColor,
        )

    /**
     * Compares all seven colors field by field, and the order of the checks only decides which
     * mismatch returns first, not the result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is NavigationBarItemColors) return false

        if (selectedIconColor != other.selectedIconColor) return false
        if (unselectedIconColor != other.unselectedIconColor) return false
        if (selectedTextColor != other.selectedTextColor) return false
        if (unselectedTextColor != other.unselectedTextColor) return false
        if (selectedIndicatorColor != other.selectedIndicatorColor) return false
        if (disabledIconColor != other.disabledIconColor) return false
        return disabledTextColor == other.disabledTextColor
    }

    /**
     * Folds the seven hashes with multiplier 31 over exactly the fields equals checks, so equal
     * instances hash equally.
     */
    override fun hashCode(): Int {
        var result = selectedIconColor.hashCode()
        result = 31 * result + unselectedIconColor.hashCode()
        result = 31 * result + selectedTextColor.hashCode()
        result = 31 * result + unselectedTextColor.hashCode()
        result = 31 * result + selectedIndicatorColor.hashCode()
        result = 31 * result + disabledIconColor.hashCode()
        result = 31 * result + disabledTextColor.hashCode()
        return result
    }

    @Stable
    internal fun iconColor(selected: Boolean, enabled: Boolean): Long {
        // Disabled wins over selected, so iconColor(selected = true, enabled = false) returns
        // disabledIconColor, not selectedIconColor.
        return if (!enabled) {
            disabledIconColor
        } else if (selected) {
            selectedIconColor
        } else {
            unselectedIconColor
        }
    }

    @Stable
    internal fun textColor(selected: Boolean, enabled: Boolean): Long {
        // Uses the same precedence as iconColor, so enabled = true with selected = false gives
        // unselectedTextColor.
        return if (!enabled) {
            disabledTextColor
        } else if (selected) {
            selectedTextColor
        } else {
            unselectedTextColor
        }
    }


    companion object {
        /**
         * copy compares every argument against this value, so copy can never set a color to
         * exactly this value because passing it keeps the current color.
         */
        private const val Unspecified = 16L
    }
}
