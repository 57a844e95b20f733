/*
 * Renders a node's inner children as text, wrapped in one opening and one closing tag emitted
 * through the visitor.
 */
package unnamed

import protection.strings.StringDecoder
import unnamed.MarkupGenerator.NodeVisitor

internal class NodeTextRenderer : TextRenderer {
    override fun renderChildren(visitor: NodeVisitor, text: String, node: TreeNode) {
        // subList drops the first and last child, so the node needs at least two children; with
        // one, subList(1, 0) throws.
        val childContent = node.children
            .subList(1, node.children.size - 1)
            .joinToString(separator = StringDecoder.decode("PVCS4H")) { MarkupGenerator.nodeText(text, it, false) }
            .trim()
            .toString()
        val tagName = StringDecoder.decode("PVCS4T")
        visitor.apply {
            openTag(node, tagName, autoClose = false)
            appendContent(childContent)
            closeTag(tagName)
        }
    }

}
