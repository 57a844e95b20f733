/*
 * Iterates the keys of an ImmutableMap: next reads the current entry before advance() and throws
 * IllegalStateException when there is none.
 */
package unnamed

internal class MapKeyIterator<K, V>(
    map: ImmutableMap<K, V>,
    iterator: Iterator<Map.Entry<K, V>>
) : MapIteratorBase<K, V>(map, iterator), Iterator<K> {
    public override fun next(): K {
        val entry = currentEntry ?: throw IllegalStateException()
        advance()
        return entry.key
    }
}
