/*
 * Insets a single child by the sides of a mutable PaddingValues. Measure resolves the four sides
 * for the current layout direction and shrinks the incoming constraints by them. It then measures
 * the child and sizes itself to the child plus padding within the original constraints.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset
import util.strings.StringDecoder

class PaddingValuesModifier(
    var paddingValues: PaddingValues,
) : Modifier.Node(), LayoutModifierNode {
    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        val left = paddingValues.calculateLeftPadding(layoutDirection)
        val top = paddingValues.calculateTopPadding()
        val right = paddingValues.calculateRightPadding(layoutDirection)
        val bottom = paddingValues.calculateBottomPadding()
        // All paddings must be non-negative
        if (!((left >= 0.dp) and (top >= 0.dp) and (right >= 0.dp) and (bottom >= 0.dp))) {
            throwIllegalArgumentException(StringDecoder.decode("PVCd8s"))
        }

        // Each side is rounded to pixels on its own, so these totals match the offsets used when
        // placing the child.
        val horizontal = left.roundToPx() + right.roundToPx()
        val vertical = top.roundToPx() + bottom.roundToPx()

        // A negative offset shrinks both min and max by the padding, so with maxWidth 100 px and 8
        // px on each side the child gets at most 84 px.
        val placeable = measurable.measure(constraints.offset(-horizontal, -vertical))

        // Adding the padding back and clamping keeps the reported size within the incoming
        // constraints.
        val width = constraints.constrainWidth(placeable.width + horizontal)
        val height = constraints.constrainHeight(placeable.height + vertical)
        return layout(width, height) {
            placeable.placeRelative(left.roundToPx(), top.roundToPx())
        }
    }
}
