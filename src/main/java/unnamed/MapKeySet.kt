/*
 * Read-only key view over a NodeMap: size and membership delegate to the map, and iteration starts
 * at its root.
 */
package unnamed

class MapKeySet<K, V>(@JvmField val map: NodeMap<K, V>) : AbstractSet<K>(), TypedSet<K> {

    override val size: Int
        get() = map.size

    override fun iterator(): Iterator<K> {
        return MapKeyIterator(map.root)
    }

    override fun contains(element: K): Boolean {
        return map.containsKey(element)
    }

}
