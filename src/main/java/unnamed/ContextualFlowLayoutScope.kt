/*
 * Declares a deprecated, experimental row-based scope that exposes read-only item, line and
 * spacing limits plus a Modifier extension taking a fraction from 0 to 1.
 */
package unnamed

import androidx.compose.ui.Modifier

@ExperimentalHover
@Deprecated("ContextualFlowLayouts are no longer maintained")
@ScopeMarker
@StabilityMarker
interface ContextualFlowLayoutScope : RowScope {
    val maxItemsPerRow: Int

    val maxLines: Int

    val lineSpacing: Float

    val itemSpacing: Float

    /**
     * @param fraction value from 0f to 1f
     */
    @ExperimentalHover
    fun Modifier.withFraction(
        @FloatRange(from = 0.0, to = 1.0) fraction: Float = 1f
    ): Modifier
}
