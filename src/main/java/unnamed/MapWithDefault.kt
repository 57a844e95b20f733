/*
 * Wraps a read-only map with a fallback function, and sends every Map member straight to the
 * wrapped map.
 */
package unnamed

internal class MapWithDefault<K, out V>(override val map: Map<K, V>, private val defaultValue: (K) -> V) : MutableMapWithDefault<K, V> {
    override val entries: Set<Map.Entry<K, V>>
        get() = map.entries

    override val keys: Set<K>
        get() = map.keys

    override val values: Collection<V>
        get() = map.values

    override val size: Int
        get() = map.size

    override fun containsKey(key: K): Boolean = map.containsKey(key)

    override fun containsValue(value: @UnsafeVariance V): Boolean = map.containsValue(value)

    /**
     * Because equality goes to the inner map, this wrapper compares equal to a plain map with the
     * same entries.
     */
    override fun equals(other: Any?): Boolean = map.equals(other)

    override fun get(key: K): V? = map[key]

    override fun hashCode(): Int = map.hashCode()

    override fun isEmpty(): Boolean = map.isEmpty()

    /**
     * A missing key gets defaultValue(key), which is computed on every call and never stored, so
     * size and get stay unchanged.
     */
    override fun getOrImplicitDefault(key: K): V = map.getOrElse(key, { defaultValue(key) })

    override fun toString(): String = map.toString()
}
