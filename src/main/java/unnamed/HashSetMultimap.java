/*
 * Set-valued multimap backed by a hash map, whose per-key value collections are hash sets
 * pre-sized from expectedValuesPerKey. Each constructor sizes the backing map from an expected key
 * count, and both createSet and createCollection use the stored hint whenever a key needs a new
 * value collection. Writing an instance stores the default fields and then the multimap contents
 * through a helper. Reading restores the default hint, installs a fresh backing map and
 * repopulates it from the stream.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.Set;

@CompatibilityInfo(serializable = true, emulated = true)
@ImmutableMarker
public final class HashSetMultimap<K, V> extends BaseSetMultimap<K, V> {
    public static final int DEFAULT_VALUES_PER_KEY = 2;

    @TestVisible
    public transient int expectedValuesPerKey = 2;

    @SerializableMember
    public static final long serialVersionUID = 0;

    public HashSetMultimap() {
        // Defaults to room for 12 keys with 2 values each.
        this(12, 2);
    }

    public HashSetMultimap(KeyedMultimap<? extends K, ? extends V> multimap) {
        // Sized for the source's distinct keys; the per-key hint keeps its field default of 2
        // because this constructor never assigns it.
        super(BaseHashMap.withExpectedSize(multimap.keySet().size()), 0);
        super.putAll(multimap);
    }

    public static <K, V> HashSetMultimap<K, V> create() {
        return new HashSetMultimap<>();
    }

    public static <K, V> HashSetMultimap<K, V> createWithCapacity(int expectedKeys, int expectedValuesPerKey) {
        return new HashSetMultimap<>(expectedKeys, expectedValuesPerKey);
    }

    public static <K, V> HashSetMultimap<K, V> createFrom(KeyedMultimap<? extends K, ? extends V> multimap) {
        return new HashSetMultimap<>(multimap);
    }

    public HashSetMultimap(int expectedKeys, int expectedValuesPerKey) {
        super(BaseHashMap.withExpectedSize(expectedKeys), 0);
        // Rejects negative hints; zero is accepted.
        Preconditions4.checkArgument(expectedValuesPerKey >= 0);
        this.expectedValuesPerKey = expectedValuesPerKey;
    }

    @SerializableMember
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        stream.defaultReadObject();
        // The transient sizing hint is not serialized; fall back to the default.
        expectedValuesPerKey = 2;
        int distinctKeys = stream.readInt();
        // A fresh map sized for 12 keys is installed before populateMultimap adds the distinctKeys
        // keys read just above.
        setMap(BaseHashMap.withExpectedSize(12));
        MultimapSerialization.populateMultimap(this, stream, distinctKeys);
    }

    @SerializableMember
    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.defaultWriteObject();
        MultimapSerialization.writeMultimap(this, stream);
    }

    @Override
    public Set<V> createSet() {
        return HashSets.withExpectedSize(expectedValuesPerKey);
    }

    @Override
    public boolean containsKey(@NullableArg Object key) {
        return backingMap.containsKey(key);
    }

    @Override
    public boolean equals(@NullableArg Object object) {
        return MultimapHelpers.equalsImpl(this, object);
    }

    @Override
    public int size() {
        return totalSize;
    }

    @Override
    public Collection createCollection() {
        return HashSets.withExpectedSize(expectedValuesPerKey);
    }
}
