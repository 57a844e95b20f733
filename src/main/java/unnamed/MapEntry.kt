/*
 * An immutable key-value pair that implements Map.Entry.
 */
package unnamed

internal open class MapEntry<out K, out V>(
    override val key: K,
    override val value: V
) : Map.Entry<K, V> {

    /**
     * Compares against any Map.Entry, not only MapEntry, by key and value.
     */
    override fun equals(other: Any?): Boolean = other is Map.Entry<*, *> && other.key == key && other.value == value

    /**
     * A null key or value hashes as 0.
     */
    override fun hashCode(): Int = (key?.hashCode() ?: 0) xor (value?.hashCode() ?: 0)

    override fun toString(): String = "$key=$value"
}
