package unnamed

/**
 * Tree node of a given [type] that covers the range from [startOffset] to [endOffset].
 */
internal abstract class Span(
    override val type: FormatContext,
    private val startOffset: Int,
    private val endOffset: Int,
) : TreeNode {

    /**
     * Stays null until the node is attached to a parent.
     */
    final override var parent: TreeNode? = null

    override val start: Int
        get() = startOffset

    override val end: Int
        get() = endOffset
}
