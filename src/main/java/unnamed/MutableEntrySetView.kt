/*
 * Shows the entries of a MapBuilder as a mutable set view. Size, membership, iteration, removal
 * and clear act on the backing map, while adding entries throws UnsupportedOperationException.
 */
package unnamed

internal class MutableEntrySetView<K, V>(
    val backing: MapBuilder<K, V>
) : AbstractEntrySet<MutableMap.MutableEntry<K, V>>() {

    /**
     * Routes through addEntry, which always throws, so no entry can be added through this view.
     */
    override fun add(element: MutableMap.MutableEntry<K, V>): Boolean {
        return addEntry(element)
    }

    override fun addAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        throw UnsupportedOperationException()
    }

    override val size: Int
        get() = backing.size

    override fun clear() {
        backing.clear()
    }

    override fun isEmpty(): Boolean {
        return backing.isEmpty()
    }

    override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> =
        MapBuilder.EntrySetItr(backing)

    override fun containsAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean =
        backing.containsAllEntries(elements)

    override fun matchesEntry(element: MutableMap.MutableEntry<K, V>): Boolean =
        backing.containsEntry(element)

    override fun removeEntry(element: MutableMap.MutableEntry<K, V>): Boolean =
        backing.removeEntry(element)

    fun addEntry(element: MutableMap.MutableEntry<K, V>): Boolean {
        throw UnsupportedOperationException()
    }

    /**
     * checkIsMutable on the backing map runs before the inherited bulk removal starts, even when
     * no element would match.
     */
    override fun removeAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }
}
