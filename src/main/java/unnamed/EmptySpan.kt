package unnamed

open class EmptySpan(
    type: TokenType,
    start: Int,
    end: Int,
) : Span(type, start, end) {
    /**
     * Every instance returns the same shared list object, so nothing may add to it.
     */
    override fun getChildren(): List<TreeNode> {
        return EMPTY_CHILDREN
    }

    companion object {
        // Shared empty list returned by every instance
        @JvmField
        val EMPTY_CHILDREN: ArrayList<TreeNode> = ArrayList(0)
    }
}
