package unnamed

/**
 * Base for entry sets whose membership test is delegated to [matchesEntry].
 */
internal abstract class EntrySetBase<E : Map.Entry<K, V>, K, V> : BaseMutableSet<E>() {

    abstract fun matchesEntry(element: Map.Entry<K, V>): Boolean

    /**
     * Final, so subclasses change membership only through matchesEntry.
     */
    final override operator fun contains(element: E) = matchesEntry(element)
}
