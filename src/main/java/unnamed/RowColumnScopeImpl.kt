/*
 * Implements both RowScope and ColumnScope over one state object: two Int properties are delegated
 * to values built from that state's fields, and every Modifier extension forwards to
 * RowScopeDefaults.
 */
package unnamed

import androidx.compose.foundation.layout.p
import androidx.compose.ui.Modifier

internal class RowColumnScopeImpl(
    private val state: p,
) : RowScope, ColumnScope {

    private val defaults = RowScopeDefaults
    private val primaryValueState = computedValue { state.e }
    private val secondaryValueState = NamedComputedValue({ state.f }, state.d)

    override val primaryValue: Int by primaryValueState
    override val secondaryValue: Int by secondaryValueState

    /**
     * with(defaults) makes defaults the innermost receiver, so a matching extension on it is
     * picked before this class's own override.
     */
    override fun Modifier.fraction(fraction: Float): Modifier = with(defaults) {
        return@with this@fraction.fraction(fraction)
    }

    override fun Modifier.alignmentLine(alignmentLineBlock: Annotated.() -> Int): Modifier = with(defaults) {
        return@with this@alignmentLine.alignmentLine(alignmentLineBlock)
    }

    override fun Modifier.alignmentLine(alignmentLine: AlignmentLine): Modifier = with(defaults) {
        return@with this@alignmentLine.alignmentLine(alignmentLine)
    }

    override fun Modifier.weight(weight: Float, fill: Boolean): Modifier = with(defaults) {
        return@with this@weight.weight(weight, fill)
    }

    override fun Modifier.align(alignment: Alignment.Horizontal): Modifier = with(defaults) {
        return@with this@align.align(alignment)
    }
}
