package unnamed

/**
 * A node holding [wireframes] together with its child nodes and parent wireframes.
 *
 * @param wireframes The list of [Wireframes.Wireframe] associated with the node.
 * @param children The list of children nodes.
 * @param parents The list of parent [Wireframes.Wireframe].
 */
internal data class WireframeNode(
    val wireframes: List<Wireframes.Wireframe>,
    val children: List<WireframeNode> = emptyList(),
    val parents: List<Wireframes.Wireframe> = emptyList()
)
