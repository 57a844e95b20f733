package unnamed

/**
 * Mutable wrapper of [ViewInfo] maintaining relationship structure. Offers [copyTree] method to convert
 * back to immutable tree.
 */
class ViewInfoNode(
    var parent: ViewInfoNode?,
    val viewInfo: ViewInfo
) {

    /**
     * Root view info with no parent.
     */
    constructor(viewInfo: ViewInfo) : this(null, viewInfo)

    /**
     * Wraps the whole subtree on construction; each child node gets this node as parent.
     */
    val children: MutableList<ViewInfoNode> = viewInfo.children.map { ViewInfoNode(this, it) }.toMutableList()

    // This node first, then every node below it.
    val descendants: Sequence<ViewInfoNode> = sequence {
        yield(this@ViewInfoNode)
        children.flatMap { it.descendants }.forEach { yield(it) }
    }

    /**
     * Walks up through parents one call per level; a node without parent is its own root.
     */
    val root: ViewInfoNode get() = parent?.root ?: this

    val sourceLocation: SourceLocation? get() = viewInfo.sourceLocation as? SourceLocation

    /**
     * Adds `this` as a child of a new `parent`. Removes as child of current parent.
     */
    fun reparent(parent: ViewInfoNode) {
        // Removal uses identity, since equals is not overridden. Reparenting to the same parent
        // moves the node to the end.
        this.parent?.children?.remove(this)
        parent.children.add(this)
        this.parent = parent
    }

    /**
     * Creates a tree of [ViewInfo] clones.
     */
    fun copyTree(): ViewInfo = ViewInfo(
        fileName = viewInfo.fileName,
        lineNumber = viewInfo.lineNumber,
        bounds = viewInfo.bounds,
        location = viewInfo.location,
        children = children.map { it.copyTree() },
        sourceLocation = viewInfo.sourceLocation,
        name = viewInfo.name,
    )
}
