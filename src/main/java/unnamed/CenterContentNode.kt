/*
 * Measures the one child with the incoming constraints, then lays out at the child's size or, when
 * enforcement holds, at least the minimum touch target, and centers the child through a shared
 * helper.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

// Grows the layout to the minimum size while enforcement is on and centers the content in it.
internal class CenterContentNode : Modifier.Node(), CompositionLocalConsumerNode, MeasuringNode {

    override fun MeasureScope.measure(measurable: MeasurableChild, constraints: Long): LayoutResult {
        // Enforcement needs both Y8() and the composition local to be true; the && skips reading
        // the local when Y8() is false.
        val enforced = Y8() && readLocalValue(LocalSizeEnforcement)
        val minimumSize = minimumTouchTargetSize
        val placeable: Placeable = measurable.measure(constraints)

        if (enforced) {
            // Each axis grows on its own: a 30x60 px child with a 48x48 px minimum gives a 48x60
            // layout.
            val width = maxOf(placeable.width, minimumSize.width.roundToPx())
            val height = maxOf(placeable.height, minimumSize.height.roundToPx())
            return layout(width, height) { placeCentered(width, placeable, height, this) }
        }
        return layout(placeable.width, placeable.height) {
            placeCentered(placeable.width, placeable, placeable.height, this)
        }
    }

    companion object {

        private fun placeCentered(width: Int, placeable: Placeable, height: Int, scope: Placeable.PlacementScope) {
            with(scope) {
                // Each offset is half the leftover space, rounded: (48 - 31) / 2.0 = 8.5 rounds to
                // 9, and with no enforcement both offsets are 0.
                placeable.R(
                    ((width - placeable.width) / 2.0f).roundToInt(),
                    ((height - placeable.height) / 2.0f).roundToInt()
                )
            }
        }

    }
}
