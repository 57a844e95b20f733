/*
 * Flattens a tree of WireframeNodes into a single list of wireframes in depth-first pre-order,
 * clipping each wireframe against its node's parents. It then drops invalid wireframes and any
 * wireframe covered by the one after it.
 */
package unnamed

import java.util.LinkedList
import java.util.Stack

internal class NodeFlattener(private val wireframeUtils: WireframeUtils = WireframeUtils()) {

    private fun filterWireframes(wireframes: List<SessionSegment.Wireframe>): List<SessionSegment.Wireframe> {
        // Each wireframe is checked only against its immediate successor. For the last one,
        // getOrNull passes null.
        return wireframes.filterIndexed { index, wireframe ->
            wireframeUtils.isValidWireframe(wireframe) &&
                !wireframeUtils.isCoveredBy(
                    wireframe,
                    wireframes.getOrNull(index + 1),
                )
        }
    }

    fun flatten(
        root: WireframeNode
    ): List<SessionSegment.Wireframe> {
        val stack = Stack<WireframeNode>()
        val flattenTree = LinkedList<SessionSegment.Wireframe>()

        stack.push(root)

        while (stack.isNotEmpty()) {
            val currentNode = stack.pop()
            flattenTree.addAll(
                currentNode.wireframes.toList()
                    .map {
                        it.withClip(wireframeUtils.resolveClip(it, currentNode.parents))
                    }
            )
            // Children are pushed in reverse so the first child is popped first: for [A, B, C],
            // the pushes go C, B, A and A is handled next.
            for (i in currentNode.children.size - 1 downTo 0) {
                stack.push(currentNode.children[i])
            }
        }

        return filterWireframes(flattenTree)
    }
}
