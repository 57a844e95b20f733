/*
 * A mutable builder over a persistent hash map. It starts from the map's root node, and each put,
 * remove, union or clear replaces that node with the returned one. It passes itself into node
 * operations, which report back through valueResult and size. Every assignment to size bumps
 * modCount. build compares node identity to choose between reusing the original map and wrapping
 * the current node in a new map.
 */
package unnamed

public open class PersistentHashMapBuilder<K, V>(
    private var internalMap: PersistentHashMap<K, V>
) : AbstractMutableMap<K, V>(), PersistentMap.Builder<K, V> {
    /**
     * Replaced with a new token whenever build wraps a changed node.
     */
    var ownership = Ownership()

    var node = internalMap.node

    var valueResult: V? = null

    /**
     * Counts size assignments, not actual changes. For example, clear on an empty builder still
     * increments it.
     */
    var modCount = 0

    override var size: Int = internalMap.size
        set(value) {
            field = value
            modCount++
        }

    /**
     * Builds the resulting persistent hash map.
     */
    override fun build(): PersistentHashMap<K, V> {
        // Identity check: if no operation replaced the root, the original map is returned
        // unchanged.
        val map = if (node === internalMap.node) {
            internalMap
        } else {
            // If any operation was performed on this builder, the internal map has
            // become invalid and a new one has to be constructed.
            ownership = Ownership()
            PersistentHashMap(node, size)
        }
        internalMap = map
        return map
    }

    override fun clear() {
        node = MapNode.EMPTY as MapNode<K, V>
        size = 0
    }

    override fun containsKey(key: K): Boolean = node.containsKey(key.hashCode(), key, 0)

    override fun get(key: K): V? = node.get(key.hashCode(), key, 0)

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = PersistentHashMapBuilderEntriesView(this)
    override val keys: MutableSet<K>
        get() = PersistentHashMapBuilderKeysView(this)

    override val values: MutableCollection<V>
        get() = PersistentHashMapBuilderValuesView(this)

    override fun put(key: K, value: V): V? {
        // Reset so that a stale value from an earlier call cannot be returned. The node operation
        // receives this builder and may set the field.
        valueResult = null
        node = node.put(key.hashCode(), key, value, 0, this)
        return valueResult
    }

    override fun putAll(from: Map<out K, V>) {
        // Fast path for persistent maps and for builders, which are built first.
        val map = from as? PersistentHashMap<K, V>
            ?: (from as? PersistentHashMapBuilder<K, V>)?.build()

        if (map != null) {
            val updateCounter = UpdateCounter()

            val oldSize = size
            node = node.union(map.node, 0, updateCounter, this)

            // Example: oldSize 3, map.size 4, and updateCounter.count 2 give a newSize of 5.
            val newSize = oldSize + map.size - updateCounter.count

            // Skips the assignment so that modCount is not bumped when the size is unchanged.
            if (oldSize != newSize) {
                size = newSize
            }
        } else {
            // Other maps go through AbstractMutableMap, one put per entry.
            super.putAll(from)
        }
    }

    override fun remove(key: K): V? {
        valueResult = null
        val newNode = node.remove(key.hashCode(), key, 0, this)
        // A null node from remove means the map is now empty.
        node = newNode ?: MapNode.EMPTY as MapNode<K, V>
        return valueResult
    }

    final override fun remove(key: K, value: V): Boolean {
        val oldSize = size
        val newNode = node.removeValue(key.hashCode(), key, value, 0, this)
        node = newNode ?: MapNode.EMPTY as MapNode<K, V>
        // Removal is detected only through the size change that the node operation made via this
        // builder.
        return oldSize != size
    }
}
