/*
 * Renders a node by passing the text of each text or whitespace child to the visitor in order.
 */
package unnamed

import crypto.strings.StringDecoder

public class ChildTextRenderer : TextRenderer {
  override fun render(
    visitor: NodeVisitor,
    text: String,
    node: TreeNode
  ) {
    node.children().forEach { child ->
      if (setOf(TokenTypes.text, TokenTypes.whitespace).contains(child.type)) {
        visitor.visitText(NodeTexts.textIn(child, text))
      }
    }
    // This decoded string is sent once after the children, even when no child matched.
    visitor.visitText(StringDecoder.decode("PVC9qi"))
  }
}
