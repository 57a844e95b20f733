/*
 * Entry-set view over an immutable map that answers size, hashCode, contains and partial-view
 * queries by delegating to backingMap(). contains looks up the entry's key and compares the stored
 * value instead of scanning entries. RegularEntrySet adds an entry collection for iteration and
 * list views. For serialization, EntrySetSerializedForm keeps only the map and rebuilds the set
 * from it on read.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;

/**
 * Immutable set of the entries of an {@link ImmutableMapBase}.
 */
@NonNullElements
@WebCompatible(emulated = true)
public abstract class ImmutableEntrySet<K, V>
    extends ImmutableSets<Map.Entry<K, V>> {

    public ImmutableEntrySet() {}

    public abstract ImmutableMapBase<K, V> backingMap();

    @Override
    @SerializableMember
    public boolean isHashCodeFast() {
        return backingMap().isMapHashCodeFast();
    }

    @Override
    public boolean contains(@NullableArg Object object) {
        if (object instanceof Map.Entry) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) object;
            // An entry with a null value never matches, because the map's get result must be
            // non-null. For example, key k mapped to v matches an entry (k, w) only when
            // v.equals(w).
            V safeValue = backingMap().get(entry.getKey());
            return safeValue != null && safeValue.equals(entry.getValue());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return backingMap().hashCode();
    }

    @Override
    public int size() {
        return backingMap().size();
    }

    @Override
    public boolean isPartialView() {
        return backingMap().isMapPartialView();
    }

    public ImmutableEntrySet(int i) {}

    public static final class RegularEntrySet<K, V> extends ImmutableEntrySet<K, V> {
        /**
         * Both fields are transient, so Java serialization does not write them directly.
         */
        public final transient ImmutableMapBase<K, V> backingMap;
        /**
         * Holds the entries in iteration order. The iterators, createAsList and copyIntoArray read
         * from it, while size and contains go through the map.
         */
        public final transient ImmutableCollectionBase<Map.Entry<K, V>> entries;

        public RegularEntrySet(ImmutableMapBase<K, V> backingMap, Map.Entry<K, V>[] entries) {
            // The array is wrapped through ImmutableCollectionBase.fromArray before delegating to
            // the main constructor.
            this(backingMap, ImmutableCollectionBase.fromArray(entries));
        }

        public RegularEntrySet(ImmutableMapBase<K, V> backingMap, ImmutableCollectionBase<Map.Entry<K, V>> entries) {
            super(0);
            this.backingMap = backingMap;
            this.entries = entries;
        }

        @Override
        public ImmutableMapBase<K, V> backingMap() {
            return backingMap;
        }

        @Override
        public UnsupportedRemoveIterator<Map.Entry<K, V>> unmodifiableIterator() {
            return entries.unmodifiableIterator();
        }

        @Override
        public Iterator iterator() {
            return entries.unmodifiableIterator();
        }

        @Override
        public ImmutableCollectionBase<Map.Entry<K, V>> createAsList() {
            // The stored entry collection itself serves as the list view, without a copy.
            return entries;
        }

        @Override
        @SerializableMember("not used in GWT")
        public int copyIntoArray(Object[] subElements, int subSize) {
            return entries.copyIntoArray(subElements, subSize);
        }
    }

    @SerializableMember
    public static class EntrySetSerializedForm<K, V> implements Serializable {
        public static final long SERIAL_VERSION_ID = 0L;
        private static final long serialVersionUID = SERIAL_VERSION_ID;

        public final ImmutableMapBase<K, V> map;

        public EntrySetSerializedForm(ImmutableMapBase<K, V> map) {
            this.map = map;
        }

        public Object resolve() {
            return map.toEntrySet();
        }

        /**
         * Java serialization calls readResolve after reading, so the deserialized form is replaced
         * by the map's own entry set from toEntrySet.
         */
        private Object readResolve() {
            return resolve();
        }
    }

    @Override
    @SerializableMember
    public Object toSerializedForm() {
        // Only the backing map goes into the serialized form; the entries are derived from it
        // again on read.
        return new EntrySetSerializedForm<>(backingMap());
    }


}
