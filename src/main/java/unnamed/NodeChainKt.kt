package unnamed

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.CombinedModifier
import androidx.compose.ui.Modifier

/**
 * Unchecked cast: the node must really be a T, or the failure appears later, when it is read as T.
 */
public fun <T : Modifier.Node> NodeHolder<T>.addNode(node: Modifier.Node) {
    @Suppress("UNCHECKED_CAST")
    add(node as T)
}

/**
 * Returns a [MutableVector] with all the elements that are occupying this [Modifier].
 * A [CombinedModifier] denotes a tree of 2 or more [Modifier.Element]s.
 */
private fun Modifier.collectModifiers(
    result: MutableVector<Modifier.Element>,
    stack: MutableVector<Modifier>
): MutableVector<Modifier.Element> {
    // Iterative depth-first walk with an explicit stack instead of recursion.
    stack.add(this)

    // Created on first use and reused for every later non-element modifier.
    var consumer: ((Modifier.Element) -> Boolean)? = null
    while (stack.isNotEmpty()) {
        when (val it: Modifier = stack.removeAt(stack.size - 1)) {
            is CombinedModifier -> {
                // Inner is pushed before outer, so outer pops first and elements keep
                // outer-to-inner order. For example, a.then(b) yields a, b.
                stack.add(it.inner)
                stack.add(it.outer)
            }
            is Modifier.Element -> result.add(it)
            else -> {
                if (consumer == null) {
                    consumer = { element ->
                        result.add(element)
                        true
                    }
                }
                // Other modifiers are flattened through all(). The consumer always returns true,
                // so iteration never stops early.
                it.all(consumer)
            }
        }
    }
    return result
}

@Suppress("NOTHING_TO_INLINE")
private inline fun updateStack(
    modifier: Modifier,
    n: MutableVector<Modifier.Element>,
    n1: MutableVector<Modifier>
): MutableVector<Modifier.Element> {
    // Results accumulate in n. n1 is scratch space and is empty again on return.
    modifier.collectModifiers(n, n1)
    return n
}

private inline fun <T : Modifier.Node> attachNode(holder: NodeHolder<T>, node: Modifier.Node) {
    holder.addNode(node)
}

/**
 * Returns the comparison result of the [prev] and [next] elements.
 *
 * [EXACT_MATCH] if [prev] and [next] are equal,
 * [PARTIAL_MATCH] if [prev] and [next] are objects of the same type,
 * [NO_CHANGE] in any other case.
 */
private fun compareModifiers(prev: Modifier.Element, next: Modifier.Element): Int = when {
    // These literals must stay equal to EXACT_MATCH, PARTIAL_MATCH and NO_CHANGE below.
    prev == next -> 2
    areObjectsOfSameType(prev, next) -> 1
    else -> 0
}

internal const val NO_CHANGE = 0
internal const val PARTIAL_MATCH = 1
internal const val EXACT_MATCH = 2
