/*
 * Implements the column-scope modifier extensions by forwarding every call to a wrapped
 * RowScopeApi, so column content shares the row implementation.
 */
package unnamed

import androidx.compose.ui.Modifier

/**
 * Each override calls the same-named extension inside with(delegate); the class keeps no state of
 * its own.
 */
class ColumnScopeDelegate(private val delegate: RowScopeApi) : ColumnScopeBase, RowScopeApi {
    @ExperimentalHover
    override fun Modifier.weight(weight: Float, fill: Boolean) =
        with(delegate) { weight(weight, fill) }

    @ExperimentalHover
    override fun Modifier.alignByBlock(alignmentLineBlock: (AlignmentLinesScope) -> Int) =
        with(delegate) { alignByBlock(alignmentLineBlock) }

    @ExperimentalHover
    override fun Modifier.align(alignment: AlignmentHolder.CrossAxis) =
        with(delegate) { align(alignment) }

    @ExperimentalHover
    override fun Modifier.alignByLine(alignmentLine: IntMerger) =
        with(delegate) { alignByLine(alignmentLine) }

    @ExperimentalHover
    override fun Modifier.matchParentSize() =
        with(delegate) { matchParentSize() }
}
