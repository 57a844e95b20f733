package unnamed

class OverscrollModifierNode(private var overscrollNode: Renderable?) : ModifierNodeBase() {
    override fun onAttach() {
        refreshNode()
    }

    override fun onDetach() {
        overscrollNode?.let { detachNode(it) }
    }

    fun refreshNode() {
        // Delegate only to a node whose modifier node is present and not yet attached.
        overscrollNode =
            overscrollNode?.takeIf { it.node?.Y8() == false }?.also {
                attachNode(delegatable = it)
            }
    }

    fun updateOverscrollNode(overscrollNode: Renderable?) {
        // Detach the old node first; refreshNode then clears the field if the new node has no
        // modifier node or is already attached.
        this.overscrollNode?.let { detachNode(it) }
        this.overscrollNode = overscrollNode
        refreshNode()
    }
}
