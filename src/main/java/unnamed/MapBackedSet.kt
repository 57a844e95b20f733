/*
 * Backs a mutable set's clear, size and emptiness with its map; subclasses supply the element
 * operations.
 */
package unnamed

public abstract class MapBackedSet<K, V, E>(
    public val map: MutableMap<K, V>
) : MutableSet<E> {

    override fun clear() {
        map.clear()
    }

    override val size: Int
        get() = map.size

    override fun isEmpty(): Boolean {
        return map.isEmpty()
    }
}
