/*
 * Layout modifier node that sizes its child to a fraction of the incoming maximum width, height or
 * both. Each measure pass reads the mutable direction and fraction and pins each selected bounded
 * axis to one size. Other axes pass through unchanged, and the node then takes the child's
 * measured size.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.util.fastCoerceIn
import androidx.compose.ui.util.fastRoundToInt

public class FillNode(var direction: Direction, var fraction: Float) : Modifier.Node(), LayoutModifierNode {

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        // Width is filled unless direction is Vertical, so any other direction fills width.
        val fillMaxWidth = direction != Direction.Vertical
        val minWidth: Int
        val maxWidth: Int
        if (constraints.hasBoundedWidth && fillMaxWidth) {
            // With maxWidth 400 and fraction 0.5 this gives 200. If minWidth is 250, the result is
            // raised to 250, and a fraction above 1 is cut back to maxWidth.
            val w = (constraints.maxWidth * fraction).fastRoundToInt()
                .fastCoerceIn(constraints.minWidth, constraints.maxWidth)
            minWidth = w
            maxWidth = w
        } else {
            // Unbounded width is infinite and cannot be scaled, so the incoming range is kept.
            minWidth = constraints.minWidth
            maxWidth = constraints.maxWidth
        }

        // Height is filled unless direction is Horizontal.
        val fillMaxHeight = direction != Direction.Horizontal
        val minHeight: Int
        val maxHeight: Int
        if (constraints.hasBoundedHeight && fillMaxHeight) {
            val h = (constraints.maxHeight * fraction).fastRoundToInt()
                .fastCoerceIn(constraints.minHeight, constraints.maxHeight)
            minHeight = h
            maxHeight = h
        } else {
            minHeight = constraints.minHeight
            maxHeight = constraints.maxHeight
        }

        val placeable = measurable.measure(
            Constraints(minWidth, maxWidth, minHeight, maxHeight)
        )
        return layout(placeable.width, placeable.height) {
            // placeRelative mirrors the origin in right-to-left layouts.
            placeable.placeRelative(0, 0)
        }
    }
}
