/*
 * Multimap backed by a HashMap whose per-key value collections are HashSets, so a value added
 * twice under one key is kept once. Custom serialization writes the default fields and then the
 * entries. Reading rebuilds an empty map before reading the entries back in.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class BoundedHashMultimap<K, V> extends MapBackedMultimap<K, V> implements Serializable {
    public static final long serialVersionUID = 20151118L;
    public static final int DEFAULT_VALUES_PER_KEY = 3;
    public static final int DEFAULT_EXPECTED_VALUES = 16;
    /**
     * Initial capacity of each key's HashSet, not a limit on how many values a key may hold.
     */
    public final int valuesPerKey;

    public BoundedHashMultimap() {
        this(DEFAULT_EXPECTED_VALUES, DEFAULT_VALUES_PER_KEY);
    }

    public BoundedHashMultimap(int expectedValuesPerKey) {
        // Fixes the key map at 16 expected keys, and the argument sets the per-key set capacity.
        this(16, expectedValuesPerKey);
    }

    public BoundedHashMultimap(int expectedKeys, int valuesPerKey) {
        super(new HashMap(expectedKeys), 0);
        this.valuesPerKey = valuesPerKey;
    }

    public BoundedHashMultimap(KeyedValues<? extends K, ? extends V> multimap) {
        // Sizes the key map to the source's size with per-key capacity 3, and only then copies the
        // entries.
        this(multimap.size(), 3);
        super.putAllEntries(multimap);
    }

    public BoundedHashMultimap(Map<? extends K, ? extends V> map) {
        this(map.size(), 3);
        super.putAll(map);
    }

    @Override
    public HashSet<V> createCollection() {
        return new HashSet(this.valuesPerKey);
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        stream.defaultReadObject();
        // A new empty map must be in place before readEntries adds the stored entries to it.
        setBackingMap(new HashMap());
        readEntries(stream);
    }

    /**
     * Must write in the same order that readObject reads: default fields first, then entries.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.defaultWriteObject();
        writeEntries(stream);
    }
}
