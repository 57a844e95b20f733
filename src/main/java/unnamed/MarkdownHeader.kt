/*
 * Renders markdown header text through MarkdownRenderer with a semantics modifier whose properties
 * mark the node as a heading. It uses the default format context unless a caller passes one.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

@Composable
internal fun MarkdownHeader(
    content: String,
    node: TreeNode,
    style: TextStyle,
    formatContext: FormatContext = TokenTypes.defaultContext,
) {
    val semanticsProperties: (SemanticsNode2) -> Unit = { applyHeadingSemantics(it) }

    MarkdownRenderer.render(
        content,
        node,
        style,
        SemanticsModifiers.semantics(
            Modifier,
            properties = semanticsProperties,
        ),
        formatContext,
    )
}

private fun applyHeadingSemantics(receiver: SemanticsNode2) {
    SemanticsPropertyHelpers.markAsHeading(receiver)
}
