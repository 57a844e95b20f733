/*
 * Bundles text content with its TreeNode and the CardTextStyles that style it.
 */
package unnamed

data class TypographyBlock(
    val content: String,
    val node: TreeNode,
    val typography: CardTextStyles
)
