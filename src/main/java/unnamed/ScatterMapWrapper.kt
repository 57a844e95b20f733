package unnamed

/**
 * A read-only view in which every query goes to parentMap, so changes to the parent show through
 * at once.
 */
internal open class ScatterMapWrapper<K, V>(private val parentMap: ScatterTable<K, V>) : Map<K, V> {
    override val size: Int
        get() = parentMap.size

    /**
     * Each collection view is built on first access and then reused, so repeated reads return the
     * same wrapper instance.
     */
    private var entrySetCache: EntrySetWrapper<K, V>? = null

    /**
     * Returns a cached [Set] wrapper for the parent's entries.
     */
    override val entries: Set<Map.Entry<K, V>>
        get() = entrySetCache
            ?: EntrySetWrapper(parentMap).also { entrySetCache = it }

    private var keySetCache: KeySetWrapper<K, V>? = null

    /**
     * Returns a cached [Set] wrapper for the parent's keys.
     */
    override val keys: Set<K>
        get() = keySetCache ?: KeySetWrapper(parentMap).also { keySetCache = it }

    private var valuesCache: ValuesWrapper<K, V>? = null

    /**
     * Returns a cached [Collection] wrapper for the parent's values.
     */
    override val values: Collection<V>
        get() = valuesCache
            ?: ValuesWrapper(parentMap).also { valuesCache = it }

    override fun containsKey(key: K): Boolean = parentMap.containsKey(key)

    override fun containsValue(value: V): Boolean = parentMap.containsValue(value)

    /**
     * Equal to another wrapper of the same class that wraps an equal parent map.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Runtime classes must match exactly, so a subclass wrapper or any other Map with the same
        // entries never compares equal.
        if (other?.javaClass != javaClass) return false

        return (parentMap == (other as ScatterMapWrapper<*, *>).parentMap)
    }

    override fun get(key: K): V? = parentMap.get(key)

    /**
     * Returns the hash code of the parent map.
     */
    override fun hashCode(): Int = parentMap.hashCode()

    override fun isEmpty(): Boolean = parentMap.isEmpty()

    /**
     * Returns the string representation of the parent map.
     */
    override fun toString(): String = parentMap.toString()
}
