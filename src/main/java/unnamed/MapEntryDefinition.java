/*
 * Mutable holder pairing a key and a value, each with its own EntryMetadata.
 */
package unnamed;

public final class MapEntryDefinition<K, V> {
    public K key;
    public EntryMetadata keyMetadata;
    public V value;
    public EntryMetadata valueMetadata;
}
