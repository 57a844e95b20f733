/*
 * Exposes one group of a Compose slot table as a read-only CompositionGroup, reading key, node,
 * slot range and children from the table's flat int array of five fields per group. The version
 * captured at construction lets identity and iteration throw if the table has since changed.
 * Children are found by an anchor checked to lie inside this group's range, or by key and index
 * through getChildAt. Iteration and data switch to source-aware iterators when the group carries
 * source information.
 */
package unnamed

import androidx.compose.runtime.SlotTable

internal class SlotGroup(val table: SlotTable, val group: Int, val version: Int = table.version) :
        CompositionGroup,
        Iterable<CompositionGroup> {

    override val key: Any
        get() {
            val groups = table.groups
            val group = group

            // the group keeps an object key in its slots
            return if ((groups[group * 5 + 1] and 0x20000000) != 0) table.slots[SlotTableUtils.dataIndex(groups, group)]!!
            else groups[group * 5]
        }

    override val isEmpty: Boolean
        get() = SlotTableUtils.groupSize(table.groups, group) == 0


    override val node: Any?
        get() {
            val groups = table.groups
            val group = group

            // the group is a node; its node sits at the group's data anchor
            return if ((groups[group * 5 + 1] and 0x40000000) != 0) table.slots[groups[group * 5 + 4]] else null
        }

    override val sourceInfo: String?
        get() = table.sourceInformationOf(group)?.info

    override val identity: Any
        get() {
            verifyVersion()
            // The reader is closed in finally, so it is released even if anchor throws.
            val reader = table.openReader()
            try {
                return reader.anchor(group)
            } finally {
                reader.close()
            }
        }

    override fun find(identityToFind: Any): CompositionGroup? {
        return when {
            identityToFind is Anchor -> findChildByAnchor(identityToFind)
            // A keyed position resolves in two steps: find the child matching its key, then take
            // that child's child at the given index.
            identityToFind is KeyedPosition -> find(identityToFind.key)?.let { getChildAt(it, identityToFind.index) }
            else -> null
        }
    }

    private fun verifyVersion() {
        if (table.version != version) {
            SlotTableUtils.throwConcurrentModificationException()
        }
    }

    override val size: Int
        get() = SlotTableUtils.groupSize(table.groups, group)

    private fun findChildByAnchor(anchor: Anchor): CompositionGroup? {
        val anchors = table.ownsAnchor(anchor)
        if (anchors) {
            val findingLocation = table.anchorIndex(anchor)
            // The anchor's index must fall in [group, group + size); for example, group 10 with
            // size 4 accepts indexes 10 through 13.
            if (findingLocation >= group && findingLocation - group < SlotTableUtils.groupSize(table.groups, group)) return SlotGroup(table, findingLocation, version)
        }
        return null
    }

    override fun iterator(): Iterator<CompositionGroup> {
        verifyVersion()
        val information = table.sourceInformationOf(group)
        if (information != null) return GroupIterator(table, group, information, IndexProvider(group))
        // Without source information, the children span the groups after this one up to group plus
        // its size.
        return SlotIterator(table, group + 1, group + SlotTableUtils.groupSize(table.groups, group))
    }

    override val compositionGroups: Iterable<CompositionGroup>
        get() = this

    override val slotSize: Int
        get() {
            val current = group
            val nextGroup = size + current
            val slotTable = table

            // data anchor of the next group, or the end of the slots for the last group
            val nextSlot = when (nextGroup < slotTable.groupsSize) {
                true -> slotTable.groups[nextGroup * 5 + 4]
                else -> slotTable.slotsSize
            }

            // For example, data anchors 7 here and 12 at the next group give a slot size of 5.
            return nextSlot - slotTable.groups[current * 5 + 4]
        }

    override val data: Iterable<Any?>
        get() {
            val information = table.sourceInformationOf(group)
            return if (information != null) SourceDataIterable(table, group, information) else DataIterable(table, group)
        }

    internal companion object {

        fun getChildAt(group: CompositionGroup, i: Int): CompositionGroup? {
            // Walks the children linearly, so cost grows with the index; an out-of-range index
            // yields null.
            return group.compositionGroups.drop(i).firstOrNull()
        }
    }
}
