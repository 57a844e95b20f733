/*
 * Renders a parsed markdown table as Compose UI. renderTableContent walks the table node's
 * children and passes each header or row node, with the table's source text, to renderCells.
 * renderCells lays out that node's cell children as text in a single full-width row and adds a
 * divider. A preview composable shows the sample table through MarkdownBlock.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun renderTableContent(table: TypographyBlock) {
    with(table.node) {
        children.forEach { childNode ->
            when {
                // Children of any other type produce no output, so only header and row nodes reach
                // renderCells, and only the header is flagged as a heading.
                childNode.type == GlueTypes.HEADER -> {
                    renderCells(table.content, childNode, isHeading = true)
                }
                childNode.type == GlueTypes.ROW -> {
                    renderCells(table.content, childNode)
                }
            }
        }
    }
}

@Preview
@ExperimentalLayoutApi
@Composable
fun renderSeparatorContent() {
    MarkdownBlock(
        Modifier.background(ThemeColors.background),
        PreviewSamples.table,
        false
    )
}

@Composable
internal fun renderCells(
    content: String,
    nodeParent: TreeNode,
    isHeading: Boolean = false,
) {
    val colTextStyle = LocalTextStyle.current.let {
        // Heading cells copy the ambient text style with u62.e0 as the font weight; body cells use
        // the style unchanged.
        if (isHeading) it.copy(fontWeight = u62.e0) else it
    }
    // Body rows get a divider above, the header row one below
    if (!isHeading) {
        HorizontalDivider()
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(ThemeTokens2.Spacing.cellSpacing),
        verticalAlignment = AlignmentHolder.rowAlignment
    ) {
        // Only CELL children are drawn. Each cell gets weight 1f, so the columns share the row
        // width equally whatever their text length.
        nodeParent.children.forEach { node ->
            if (node.type == WhitespaceType.CELL) {
                renderCellText(
                    content,
                    node,
                    modifier = Modifier
                        .weight(1f),
                    colTextStyle.copy(
                        textAlign = mQ5.g,
                    )
                )
            }
        }
    }
    if (isHeading) {
        HorizontalDivider()
    }
}
