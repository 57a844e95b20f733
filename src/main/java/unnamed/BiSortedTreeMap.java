/*
 * A sorted bidirectional map built on two TreeMaps, one from keys to values and one from values to
 * keys, so both sides stay ordered. Range views (headMap, subMap, tailMap) wrap the key tree's
 * range in a new instance that shares the parent's reverse map and inverse, and the views can be
 * narrowed further. Iteration runs over a copied list of entries; changes made through the
 * iterator are also written back to the map. Serialization writes only the key-to-value map and
 * rebuilds both trees on read.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import guard.strings.StringDecoder;

public class BiSortedTreeMap<K, V> extends DualMapBase<K, V> implements SortedBidirectionalMap<K, V>, Serializable {
    public static final long SERIAL_VERSION = 721969328361809L;
    /**
     * The comparators are kept so readObject can rebuild both trees with the same ordering; null
     * means natural ordering.
     */
    public final Comparator<? super K> keyComparator;
    public final Comparator<? super V> valueComparator;

    /**
     * A bidirectional iterator over a snapshot of the entries. Changes made to the map outside
     * this iterator are not seen until reset is called.
     */
    public static class EntryIterator<K, V> implements OrderedEntryIterator<K, V>, RestartableIterator<K> {
        public ListIterator<Map.Entry<K, V>> iterator;
        public final DualMapBase<K, V> map;
        public Map.Entry<K, V> current = null;

        public EntryIterator(DualMapBase<K, V> map) {
            this.map = map;
            // The entries are copied into a list so the cursor can move both ways and remove
            // without touching the live entry set.
            this.iterator = new ArrayList<>(map.entrySet()).listIterator();
        }

        @Override
        public K getKey() {
            if (this.current == null) {
                throw new IllegalStateException(StringDecoder.decode("PVCeDS"));
            }
            return this.current.getKey();
        }

        @Override
        public V getValue() {
            if (this.current == null) {
                throw new IllegalStateException(StringDecoder.decode("PVCeDE"));
            }
            return this.current.getValue();
        }

        @Override
        public boolean hasNext() {
            return this.iterator.hasNext();
        }

        @Override
        public boolean hasPrevious() {
            return this.iterator.hasPrevious();
        }

        @Override
        public K next() {
            this.current = this.iterator.next();
            return this.current.getKey();
        }

        @Override
        public K previous() {
            this.current = this.iterator.previous();
            return this.current.getKey();
        }

        /**
         * The entry is removed from the snapshot and from the map. current is then cleared, so
         * getKey, getValue and setValue throw until next or previous is called.
         */
        @Override
        public void remove() {
            this.iterator.remove();
            this.map.remove(this.current.getKey());
            this.current = null;
        }

        @Override
        public void reset() {
            // A fresh snapshot is taken, which picks up any changes made to the map since this
            // iterator was created.
            this.iterator = new ArrayList<>(this.map.entrySet()).listIterator();
            this.current = null;
        }

        @Override
        public V setValue(V value) {
            if (this.current == null) {
                throw new IllegalStateException(StringDecoder.decode("PVCeD2"));
            }
            // This rejects a value that the reverse map already holds for a key other than the
            // current one, comparing the keys by reference.
            if (this.map.reverseMap.containsKey(value) && this.map.reverseMap.get(value) != this.current.getKey()) {
                throw new IllegalArgumentException(StringDecoder.decode("PVCeDd"));
            }
            V priorValue = this.map.put(this.current.getKey(), value);
            // The copied entry is updated as well, so getValue on this iterator returns the new
            // value.
            this.current.setValue(value);
            return priorValue;
        }

        @Override
        public String toString() {
            if (this.current != null) {
                return new StringBuilder(StringDecoder.decode("PVCeDf")).append(getKey()).append(StringDecoder.decode("PVCeD9")).append(getValue()).append(StringDecoder.decode("PVCeDx")).toString();
            }
            return StringDecoder.decode("PVCeDu");
        }
    }

    /**
     * A range view whose backing map is a new instance over the given key range. That instance
     * shares the parent's reverse map and inverse.
     */
    public static class SubMapView<K, V> extends SortedMapDecorator<K, V> {
        public SubMapView(BiSortedTreeMap<K, V> parent, SortedMap<K, V> map) {
            super((Map) new BiSortedTreeMap(map, parent.reverseMap, parent.inverseMap));
        }

        @Override
        public BiSortedTreeMap<K, V> getBiMap() {
            return (BiSortedTreeMap) (SortedMap) delegate;
        }

        @Override
        public void clear() {
            // Entries are removed one at a time through the key-set iterator, so only the keys
            // inside this range are cleared.
            Iterator<K> it = keySet().iterator();
            while (it.hasNext()) {
                it.next();
                it.remove();
            }
        }

        @Override
        public K nextKey(K key) {
            return getBiMap().nextKey(key);
        }

        @Override
        public SortedMap<K, V> headMap(K key) {
            return new SubMapView<>(getBiMap(), super.headMap(key));
        }

        @Override
        public K previousKey(K key) {
            return getBiMap().previousKey(key);
        }

        @Override
        public SortedMap<K, V> subMap(K fromKey, K toKey) {
            return new SubMapView<>(getBiMap(), super.subMap(fromKey, toKey));
        }

        @Override
        public SortedMap<K, V> tailMap(K key) {
            return new SubMapView<>(getBiMap(), super.tailMap(key));
        }

        @Override
        public boolean containsValue(Object value) {
            // The check runs against the range's own key-to-value map, not the shared reverse map,
            // so values outside the range are not counted.
            return getBiMap().normalMap.containsValue(value);
        }
    }

    public OrderedBidirectionalMap<V, K> inverseView() {
        return inverse();
    }

    public SortedBidirectionalMap<V, K> inverseSortedView() {
        return inverse();
    }

    @Override
    public SortedBidirectionalMap<V, K> inverse() {
        return (SortedBidirectionalMap) super.inverse();
    }

    /**
     * The comparator is read from the key tree; a null result means natural ordering.
     */
    @Override
    public Comparator<? super K> comparator() {
        return ((SortedMap) this.normalMap).comparator();
    }

    @Override
    public Comparator<? super V> valueComparator() {
        return ((SortedMap) this.reverseMap).comparator();
    }

    @Override
    public OrderedEntryIterator<K, V> mapIterator() {
        return new EntryIterator<>(this);
    }

    /**
     * Builds another sorted instance over the supplied maps through the four-argument constructor.
     */
    @Override
    public BiSortedTreeMap<V, K> newInstance(Map<V, K> map, Map<K, V> structureMap, BidirectionalMap<K, V> map2) {
        return new BiSortedTreeMap<>(map, structureMap, map2);
    }

    /**
     * key is expected to be present. With keys {1,3,5}, nextKey(3) takes tailMap {3,5}, skips 3
     * and returns 5, while nextKey(5) returns null. The KeyOrderedMap branch defers to that map's
     * own lookup.
     */
    @Override
    public K nextKey(K key) {
        if (isEmpty()) {
            return null;
        }
        Map<K, V> map = this.normalMap;
        if (map instanceof KeyOrderedMap) {
            return (K) ((KeyOrderedMap) map).nextKey(key);
        }
        Iterator it = ((SortedMap) map).tailMap(key).keySet().iterator();
        it.next();
        if (it.hasNext()) {
            return (K) it.next();
        }
        return null;
    }

    /**
     * headMap excludes key. With keys {1,3,5}, previousKey(3) sees {1} and returns 1, while
     * previousKey(1) sees an empty head and returns null.
     */
    @Override
    public K previousKey(K key) {
        if (isEmpty()) {
            return null;
        }
        Map<K, V> map = this.normalMap;
        if (map instanceof KeyOrderedMap) {
            return (K) ((KeyOrderedMap) map).previousKey(key);
        }
        SortedMap headMap = ((SortedMap) map).headMap(key);
        if (headMap.isEmpty()) {
            return null;
        }
        return (K) headMap.lastKey();
    }

    @Override
    public K firstKey() {
        return (K) ((SortedMap) this.normalMap).firstKey();
    }

    @Override
    public K lastKey() {
        return (K) ((SortedMap) this.normalMap).lastKey();
    }

    /**
     * The range is wrapped in SubMapView so that removals through the view still go through a
     * bidirectional map sharing this map's reverse side.
     */
    @Override
    public SortedMap<K, V> headMap(K key) {
        SortedMap map = ((SortedMap) this.normalMap).headMap(key);
        return new SubMapView<>(this, map);
    }

    @Override
    public SortedMap<K, V> subMap(K fromKey, K toKey) {
        SortedMap map = ((SortedMap) this.normalMap).subMap(fromKey, toKey);
        return new SubMapView<>(this, map);
    }

    @Override
    public SortedMap<K, V> tailMap(K key) {
        SortedMap map = ((SortedMap) this.normalMap).tailMap(key);
        return new SubMapView<>(this, map);
    }

    /**
     * Only the key-to-value map is written, because the reverse map can be derived from it.
     */
    private void writeObject(ObjectOutputStream s) throws IOException {
        s.defaultWriteObject();
        s.writeObject(this.normalMap);
    }

    private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
        s.defaultReadObject();
        // defaultReadObject has already restored the comparators, so the rebuilt trees keep the
        // original ordering. putAll then refills both directions.
        this.normalMap = new TreeMap<>(this.keyComparator);
        this.reverseMap = new TreeMap<>(this.valueComparator);
        putAll((Map) s.readObject());
    }

    public BiSortedTreeMap() {
        super(new TreeMap(), new TreeMap());
        this.keyComparator = null;
        this.valueComparator = null;
    }

    public BiSortedTreeMap(Comparator<? super K> keyComparator, Comparator<? super V> valueComparator) {
        super(new TreeMap(keyComparator), new TreeMap(valueComparator));
        this.keyComparator = keyComparator;
        this.valueComparator = valueComparator;
    }

    /**
     * Both trees use natural ordering here, so keys and values must be mutually Comparable for
     * putAll to succeed.
     */
    public BiSortedTreeMap(Map<? extends K, ? extends V> map) {
        super(new TreeMap(), new TreeMap());
        putAll(map);
        this.keyComparator = null;
        this.valueComparator = null;
    }

    /**
     * The comparators are taken from the supplied maps, so both must be SortedMaps or the cast
     * fails.
     */
    public BiSortedTreeMap(Map<K, V> delegate, Map<V, K> inverse, BidirectionalMap<V, K> map) {
        super(delegate, inverse, map);
        this.keyComparator = ((SortedMap) delegate).comparator();
        this.valueComparator = ((SortedMap) inverse).comparator();
    }
}
