/*
 * Mutable holder for a key, a value, and next and prev ValueKind links.
 */
package unnamed;

public final class MapNode<K, V> {
    public K key;
    public V value;
    public ValueKind next;
    public ValueKind prev;
}
