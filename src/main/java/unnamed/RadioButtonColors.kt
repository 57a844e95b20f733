package unnamed

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse

/**
 * Represents the colors used by a radio button in its various states.
 *
 * @property selectedColor [Color] used when the radio button is enabled and selected.
 * @property unselectedColor [Color] used when the radio button is enabled and not selected.
 * @property disabledSelectedColor [Color] used when the radio button is disabled and selected.
 * @property disabledUnselectedColor [Color] used when the radio button is disabled and not selected.
 */
@ImmutableMarker
class RadioButtonColors(
    val selectedColor: Color,
    val unselectedColor: Color,
    val disabledSelectedColor: Color,
    val disabledUnselectedColor: Color,
) {
    /**
     * An argument of Color.Unspecified falls back to this instance's color, so passing Unspecified
     * keeps the current color rather than clearing it.
     */
    fun copy(
        selectedColor: Color = this.selectedColor,
        unselectedColor: Color = this.unselectedColor,
        disabledSelectedColor: Color = this.disabledSelectedColor,
        disabledUnselectedColor: Color = this.disabledUnselectedColor,
    ) = RadioButtonColors(
        selectedColor.takeOrElse { this.selectedColor },
        unselectedColor.takeOrElse { this.unselectedColor },
        disabledSelectedColor.takeOrElse { this.disabledSelectedColor },
        disabledUnselectedColor.takeOrElse { this.disabledUnselectedColor },
    )

    /**
     * Represents the color of the radio button according to its state;
     * changes are animated while it is enabled.
     *
     * @param enabled whether the radio button is enabled
     * @param selected whether the radio button is selected
     */
    @Composable
    fun animateColor(
        enabled: Boolean,
        selected: Boolean,
    ): State<Color> {
        val target = when {
            enabled && selected -> selectedColor
            enabled && !selected -> unselectedColor
            !enabled && selected -> disabledSelectedColor
            else -> disabledUnselectedColor
        }

        // Only an enabled button animates, over 100 ms. A disabled button jumps to its color at
        // once. Because animateColorAsState is called only in the enabled branch, its state is
        // dropped while disabled, so re-enabling starts at the target without a fade.
        return if (enabled) {
            animateColorAsState(
                targetValue = target,
                animationSpec = tween(durationMillis = 100),
            )
        } else {
            rememberUpdatedState(
                target,
            )
        }
    }

    /**
     * All four colors are compared by value, so separate instances with the same palette are
     * equal. This matches hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RadioButtonColors) return false

        if (selectedColor != other.selectedColor) return false
        if (unselectedColor != other.unselectedColor) return false
        if (disabledSelectedColor != other.disabledSelectedColor) return false
        if (disabledUnselectedColor != other.disabledUnselectedColor) return false

        return true
    }

    /**
     * Folds the four hashes with multiplier 31 in field order. This must cover the same fields as
     * equals.
     */
    override fun hashCode(): Int {
        var result = selectedColor.hashCode()

        result = 31 * result + unselectedColor.hashCode()
        result = 31 * result + disabledSelectedColor.hashCode()
        result = 31 * result + disabledUnselectedColor.hashCode()
        return result
    }
}
