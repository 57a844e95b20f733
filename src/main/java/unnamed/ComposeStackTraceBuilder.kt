/*
 * Builds stack traces of composables by walking a slot table's groups from a starting group up to
 * the root. Each step records that group's source info, together with the data below it, in a
 * frame collector. The first frame uses the given or current child as its data, and each later
 * frame uses the previous group's anchor. The file also has two searches. One scans groups and
 * their slots for the first value a filter accepts. The other recursively finds the group holding
 * the context marker for a given CompositionContext. Every reader these functions open is closed
 * in a finally block.
 */
package unnamed

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.SlotReader
import androidx.compose.runtime.SlotTable
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.referenceKey
import kotlin.jvm.internal.Ref

// Functions that build stack traces of composables from slot tables.

fun SlotReader.collectFrames(): List<StackFrame> {
    // An empty table returns an empty list before any parent walk starts.
    if (isEmpty || groupsSize == 0) return emptyList()
    val frames = ReaderFrameCollector(this)
    var index = currentParent
    var data = currentChild()
    while (index >= 0) {
        frames.addFrame(table.groupSourceInfo(index), data)
        // The loop ends once parentOf returns a negative index, which happens after the root frame
        // is added.
        data = anchor(index)
        index = parentOf(index)
    }
    return frames.trace
}

fun SlotWriter.collectFramesFrom(
    child: Any? = null,
    group: Int = currentGroup,
    parent: Int? = null
): List<StackFrame> {
    if (isEmpty || groupCount() == 0) return emptyList()
    val frames = TableFrameCollector(this)

    // Without an explicit parent, this uses the writer's current parent if it is set, or else
    // computes the group's parent from the groups array.
    var nextParent = parent
        ?: if (currentParent >= 0) currentParent else parentOf(groups, group)

    var index = group
    var data = child ?: childAt(group)
    while (index >= 0) {
        frames.addFrame(groupSourceInfo(index), data)
        data = anchor(index)
        // nextParent stays one level ahead of index. For example, with group 5, parent 2 and
        // grandparent -1, frames are added for 5 and then 2, and then index becomes -1 and the
        // loop stops.
        if (nextParent >= 0) {
            val grandParent = parentOf(groups, nextParent)
            index = nextParent
            nextParent = grandParent
        } else {
            index = nextParent
        }
    }
    val parents = frames.trace
    return parents
}

internal fun SlotTable.findFirstMatch(filter: (Any?) -> Boolean): SlotPosition? {
    val reader = openReader()
    try {
        val index = Ref.IntRef()
        while (index.element < size) {
            // The group's own object is tested first and returned with a null slot; after that,
            // each of its slots is tested in order.
            if (reader.hasObject(index.element)) {
                if (filter(reader.objectAt(index.element))) return SlotPosition(index.element, null)
            }
            reader.slotCount(index.element).run {
                repeat(this) { slot: Int ->
                    if (filter(reader.slot(index.element, slot))) return SlotPosition(index.element, slot)
                }
            }
            index.element++
        }
        return null
    } finally {
        // This also runs on the early returns made from inside repeat.
        reader.close()
    }
}

public fun SlotTable.findContextGroup(context: CompositionContext): Int? {
    val reader = openReader()
    try {
        return searchContextGroup(reader, context, 0, reader.groupsSize)
    } finally {
        reader.close()
    }
}

fun searchContextGroup(
    r: SlotReader,
    context: CompositionContext,
    group: Int,
    end: Int
): Int? {
    var index = group
    while (index < end) {
        // sibling is the index just past this group's whole subtree, so advancing to it skips the
        // group's children.
        val sibling = index + groupSize(r.groups, index)
        // Only groups with an object key, group key 206 and referenceKey are checked for a marker.
        if (r.hasObjectKey(index) && r.groupKey(index) == 206 && r.objectKey(r.groups, index) == referenceKey) {
            // A matching group keeps its marker in the first slot
            val marker = r.slot(index, 0)
            if (marker is ComposerImpl.ContextMarker) {
                if (marker.context == context) return index
            }
        }
        if (r.hasChildren(index)) {
            // Searches depth first within the child range, so the first match in pre-order wins.
            val childResult = searchContextGroup(r, context, index + 1, sibling)
            if (childResult != null) return childResult
        }
        index = sibling
    }
    return null
}

fun SlotReader.collectParentFrames(
    group: Int,
    child: Any?
): List<StackFrame> {
    val frames = ReaderFrameCollector(this)
    var index = group
    var parent = parentOf(index)
    // The given child is the data for the first frame; each parent frame instead gets the anchor
    // of the group below it.
    var subIndex = anchor(index)
    var data: Any? = child
    while (index >= 0) {
        frames.addFrame(table.groupSourceInfo(index), data)
        if (parent >= 0) {
            index = parent
            data = subIndex
            parent = parentOf(index)
            subIndex = anchor(index)
        } else {
            index = parent
            data = subIndex
        }
    }
    return frames.trace
}
