/*
 * Lays out one child that may overflow along the scroll axis, then shifts it by the clamped scroll
 * value. Measuring gives the child unbounded space on that axis and sizes the node to the parent's
 * maximum. It writes the overflow and viewport length back into the shared scroll state. Semantics
 * expose the same offset and maximum for accessibility.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

class ScrollNode(
    var scrollState: ScrollState,
    var reverseScrolling: Boolean,
    var isVertical: Boolean
) : Modifier.Node(), LayoutModifierNode, SemanticsModifierNode {
    fun getScrollOffset(): Float = scrollState.value.toFloat()
    fun getMaxScrollOffset(): Float = scrollState.maxValue.toFloat()

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int {
        // On the scroll axis the child's size is not limited by the viewport, so a vertical
        // scroller passes unbounded height when asked for width; the other three intrinsics follow
        // the same rule.
        return measurable.maxIntrinsicWidth(if (isVertical) Constraints.Infinity else height)
    }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int {
        return measurable.maxIntrinsicHeight(if (isVertical) width else Constraints.Infinity)
    }

    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int {
        return measurable.minIntrinsicWidth(if (isVertical) Constraints.Infinity else height)
    }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int {
        return measurable.minIntrinsicHeight(if (isVertical) width else Constraints.Infinity)
    }

    override fun SemanticsPropertyReceiver.applySemantics() {
        isContainer = true
        // The lambdas read the scroll state each time they are called, so the reported range stays
        // current after scrolling.
        val accessibilityScrollState = ScrollAxisRange(
            value = { getScrollOffset() },
            maxValue = { getMaxScrollOffset() },
            reverseScrolling = reverseScrolling
        )
        if (isVertical) {
            verticalScrollAxisRange = accessibilityScrollState
        } else {
            horizontalScrollAxisRange = accessibilityScrollState
        }
    }


    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        checkScrollableContainerConstraints(
            constraints,
            if (isVertical) Orientation.Vertical else Orientation.Horizontal
        )

        // Obtain placeable
        val childConstraints = constraints.copy(
            maxWidth = if (isVertical) constraints.maxWidth else Constraints.Infinity,
            maxHeight = if (isVertical) Constraints.Infinity else constraints.maxHeight
        )

        val placeable = measurable.measure(childConstraints)

        // Example: a vertical child 1200 tall with a maxHeight of 800 gives height 800 and
        // scrollHeight 400, which becomes the max scroll offset.
        val width = placeable.width.coerceAtMost(constraints.maxWidth)
        val height = placeable.height.coerceAtMost(constraints.maxHeight)
        val scrollHeight = placeable.height - height
        val scrollWidth = placeable.width - width
        val maxScrollOffset = if (isVertical) scrollHeight else scrollWidth
        // Measurement records the overflow and viewport size, so the state's maximum matches what
        // this layout can actually scroll.
        scrollState.updateMaxValue(maxScrollOffset)
        scrollState.updateViewportSize(if (isVertical) height else width)

        return layout(width, height) {
            placeScrolled(placeable, maxScrollOffset)
        }
    }


    private fun Placeable.PlacementScope.placeScrolled(
        placeable: Placeable,
        maxScrollOffset: Int,
    ) {
        // Clamp the current scroll value into the scrollable range
        val scroll = scrollState.value
        // The value is clamped to 0..maxScrollOffset. With reverseScrolling the offset runs from
        // -maxScrollOffset to 0. Example: max 400 and scroll 100 give -100 normally and -300
        // reversed.
        val relativeOffset = (if (scroll < 0) 0 else scroll).let { value ->
            if (value > maxScrollOffset) maxScrollOffset else value
        }.let {
            if (reverseScrolling) it - maxScrollOffset else -it
        }

        val x = if (isVertical) 0 else relativeOffset
        val y = if (isVertical) relativeOffset else 0
        N0 {
            placeable.o0(x, y)
        }
    }
}
