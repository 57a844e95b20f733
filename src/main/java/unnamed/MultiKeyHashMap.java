/*
 * Hash map keyed by CompositeKey tuples and backed by a BaseHashedMap, held in the inherited map
 * field and reached through getDelegate. The put, get, removeEntry and containsKey methods for two
 * to five key parts compute a combined hash with the matching hashN. They find the bucket in the
 * delegate's table and walk its chain, comparing the stored hash and then each part with
 * keyMatchesN. A CompositeKey is built only when a new entry is added. The generic put and putAll
 * reject null keys before delegating, and removeMatching1 to removeMatching4 scan every entry and
 * delete those whose leading parts equal the arguments.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Map;

import crypto.strings.StringDecoder;

public class MultiKeyHashMap<K, V> extends MapDecorator<CompositeKey<? extends K>, V> implements Serializable, Cloneable {
    /**
     * serialVersionUID takes its value from this public constant; changing it makes streams
     * written under the old value fail to deserialize with InvalidClassException.
     */
    public static final long SERIAL_VERSION_ID = -1788199231038721040L;
    private static final long serialVersionUID = SERIAL_VERSION_ID;

    public MultiKeyHashMap() {
        // Wraps a newly created DefaultHashedMap; the arity-specific methods later reach it
        // through getDelegate's cast to BaseHashedMap.
        this(new DefaultHashedMap<>());
    }

    public MultiKeyHashMap(BaseHashedMap<CompositeKey<? extends K>, V> delegate) {
        super(delegate);
        // The field is set to the given object itself, so getDelegate returns that same map and
        // changes made through the caller's reference show up in this map too.
        this.map = delegate;
    }

    /**
     * The read order must mirror writeObject: default fields first, then the wrapped map.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // The wrapped map comes back typed only as Map; getDelegate casts it later, so a stream
        // holding another Map type fails there with ClassCastException.
        this.map = (Map) in.readObject();
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(this.map);
    }

    /**
     * Adopts an existing map without copying it: null throws NullPointerException and a size of 1
     * or more throws IllegalArgumentException, so the result always starts empty.
     */
    public static <K, V> MultiKeyHashMap<K, V> createFromEmptyMap(BaseHashedMap<CompositeKey<? extends K>, V> emptyMap) {
        if (emptyMap == null) {
            throw new NullPointerException(StringDecoder.decode("PVC1N1"));
        } else if (emptyMap.size() > 0) {
            throw new IllegalArgumentException(StringDecoder.decode("PVC1N3"));
        } else {
            // The raw Map cast makes this call pick the private Map constructor over the public
            // BaseHashedMap one; the next line then stores the same map in the field for
            // getDelegate.
            MultiKeyHashMap<K, V> multiKeyHashMap = new MultiKeyHashMap<>((Map) emptyMap);
            multiKeyHashMap.map = emptyMap;
            return multiKeyHashMap;
        }
    }

    // combines the key hashes and spreads the bits
    public int hash2(Object o1, Object o2) {
        // Parts are XORed together and a null part adds 0, so order is ignored and equal parts
        // cancel: hash2(a, b) equals hash2(b, a), and hash2(x, x) equals hash2(null, null).
        int h = (o1 != null ? o1.hashCode() : 0);
        if (o2 != null) {
            h ^= o2.hashCode();
        }
        // (h << 9) ^ -1 is the bitwise complement of h << 9; for h = 1 this gives 1 + (-513) =
        // -512 before the two shift-xor steps.
        h += (h << 9) ^ -1;
        h ^= h >>> 14;
        h += h << 4;
        return h ^ (h >>> 10);
    }

    /**
     * Same mixing as hash2 with a third part XORed in; because a null part adds nothing, hash3(a,
     * b, null) equals hash2(a, b), and only keyMatches3's size test keeps such keys apart.
     */
    public int hash3(Object o1, Object o2, Object o3) {
        int h = (o1 != null ? o1.hashCode() : 0);
        if (o2 != null) {
            h ^= o2.hashCode();
        }
        if (o3 != null) {
            h ^= o3.hashCode();
        }
        h += (h << 9) ^ -1;
        h ^= h >>> 14;
        h += h << 4;
        return h ^ (h >>> 10);
    }

    /**
     * get4, containsKey4 and removeEntry4 skip every entry whose stored hash differs from this
     * result, so entries added by put4Keys are found only while both sides use this same function.
     */
    public int hash4(Object o1, Object o2, Object o3, Object o4) {
        int h = (o1 != null ? o1.hashCode() : 0);
        if (o2 != null) {
            h ^= o2.hashCode();
        }
        if (o3 != null) {
            h ^= o3.hashCode();
        }
        if (o4 != null) {
            h ^= o4.hashCode();
        }
        h += (h << 9) ^ -1;
        h ^= h >>> 14;
        h += h << 4;
        return h ^ (h >>> 10);
    }

    public int hash5(Object o1, Object o2, Object o3, Object o4, Object o5) {
        int h = (o1 != null ? o1.hashCode() : 0);
        if (o2 != null) {
            h ^= o2.hashCode();
        }
        if (o3 != null) {
            h ^= o3.hashCode();
        }
        if (o4 != null) {
            h ^= o4.hashCode();
        }
        if (o5 != null) {
            h ^= o5.hashCode();
        }
        h += (h << 9) ^ -1;
        h ^= h >>> 14;
        h += h << 4;
        return h ^ (h >>> 10);
    }

    /**
     * Matches only keys of exactly two parts; a part matches when it is the same reference or the
     * argument's equals returns true, so a null argument matches only a null part.
     */
    public boolean keyMatches2(BaseHashedMap.Node<CompositeKey<? extends K>, V> entry, Object o1, Object o2) {
        CompositeKey<? extends K> k = entry.getKey();
        return k.size() == 2 && (o1 == k.keyAt(0) || (o1 != null && o1.equals(k.keyAt(0)))) && (o2 == k.keyAt(1) || (o2 != null && o2.equals(k.keyAt(1))));
    }

    /**
     * The size test runs first, so keyAt is never asked for an index past the key's size and keys
     * with two or four parts are rejected at once.
     */
    public boolean keyMatches3(BaseHashedMap.Node<CompositeKey<? extends K>, V> entry, Object o1, Object o2, Object o3) {
        CompositeKey<? extends K> k = entry.getKey();
        return k.size() == 3 && (o1 == k.keyAt(0) || (o1 != null && o1.equals(k.keyAt(0)))) && ((o2 == k.keyAt(1) || (o2 != null && o2.equals(k.keyAt(1)))) && (o3 == k.keyAt(2) || (o3 != null && o3.equals(k.keyAt(2)))));
    }

    public boolean keyMatches4(BaseHashedMap.Node<CompositeKey<? extends K>, V> entry, Object o1, Object o2, Object o3, Object o4) {
        CompositeKey<? extends K> k = entry.getKey();
        return k.size() == 4 && (o1 == k.keyAt(0) || (o1 != null && o1.equals(k.keyAt(0)))) && ((o2 == k.keyAt(1) || (o2 != null && o2.equals(k.keyAt(1)))) && ((o3 == k.keyAt(2) || (o3 != null && o3.equals(k.keyAt(2)))) && (o4 == k.keyAt(3) || (o4 != null && o4.equals(k.keyAt(3))))));
    }

    /**
     * Comparisons are by position, so swapped parts whose hashes collide under hash5 still do not
     * match.
     */
    public boolean keyMatches5(BaseHashedMap.Node<CompositeKey<? extends K>, V> entry, Object o1, Object o2, Object o3, Object o4, Object o5) {
        CompositeKey<? extends K> k = entry.getKey();
        return k.size() == 5 && (o1 == k.keyAt(0) || (o1 != null && o1.equals(k.keyAt(0)))) && ((o2 == k.keyAt(1) || (o2 != null && o2.equals(k.keyAt(1)))) && ((o3 == k.keyAt(2) || (o3 != null && o3.equals(k.keyAt(2)))) && ((o4 == k.keyAt(3) || (o4 != null && o4.equals(k.keyAt(3)))) && (o5 == k.keyAt(4) || (o5 != null && o5.equals(k.keyAt(4)))))));
    }

    /**
     * Guard used only by the generic put and putAll; the arity-specific methods build their
     * CompositeKey themselves and never pass null.
     */
    public void checkNotNullKey(CompositeKey<?> key) {
        if (key == null) {
            throw new NullPointerException(StringDecoder.decode("PVC1NU"));
        }
    }

    /**
     * Walks the chain in hash2's bucket; on a match the value is replaced through updateValue and
     * the old one returned, otherwise addEntry adds a new entry at that bucket and null is
     * returned, so null means either a new key or a previous null value.
     */
    public V put2(K o1, K o2, V v) {
        int h = hash2(o1, o2);
        int i = getDelegate().indexFor(h, getDelegate().table.length);
        for (BaseHashedMap.Node<CompositeKey<? extends K>, V> entry = getDelegate().table[i]; entry != null; entry = entry.next) {
            if (entry.hash == h && keyMatches2(entry, o1, o2)) {
                V v1 = entry.getValue();
                getDelegate().updateValue(entry, v);
                return v1;
            }
        }
        // The CompositeKey is allocated only on this path, so updating an existing key creates no
        // key object.
        getDelegate().addEntry(i, h, new CompositeKey(o1, o2), v);
        return null;
    }

    /**
     * Same steps as put2 with three parts, matched by keyMatches3.
     */
    public V put3(K o1, K o2, K o3, V v) {
        int h = hash3(o1, o2, o3);
        int i = getDelegate().indexFor(h, getDelegate().table.length);
        for (BaseHashedMap.Node<CompositeKey<? extends K>, V> entry = getDelegate().table[i]; entry != null; entry = entry.next) {
            if (entry.hash == h && keyMatches3(entry, o1, o2, o3)) {
                V v1 = entry.getValue();
                getDelegate().updateValue(entry, v);
                return v1;
            }
        }
        getDelegate().addEntry(i, h, new CompositeKey(o1, o2, o3), v);
        return null;
    }

    /**
     * Same steps as put2 with four parts, matched by keyMatches4.
     */
    public V put4Keys(K o1, K o2, K o3, K o4, V v) {
        int h = hash4(o1, o2, o3, o4);
        int i = getDelegate().indexFor(h, getDelegate().table.length);
        for (BaseHashedMap.Node<CompositeKey<? extends K>, V> entry = getDelegate().table[i]; entry != null; entry = entry.next) {
            if (entry.hash == h && keyMatches4(entry, o1, o2, o3, o4)) {
                V v1 = entry.getValue();
                getDelegate().updateValue(entry, v);
                return v1;
            }
        }
        getDelegate().addEntry(i, h, new CompositeKey(o1, o2, o3, o4), v);
        return null;
    }

    /**
     * Same steps as put2 with five parts, matched by keyMatches5.
     */
    public V put5Keys(K o1, K o2, K o3, K o4, K o5, V v) {
        int h = hash5(o1, o2, o3, o4, o5);
        int i = getDelegate().indexFor(h, getDelegate().table.length);
        for (BaseHashedMap.Node<CompositeKey<? extends K>, V> entry = getDelegate().table[i]; entry != null; entry = entry.next) {
            if (entry.hash == h && keyMatches5(entry, o1, o2, o3, o4, o5)) {
                V v1 = entry.getValue();
                getDelegate().updateValue(entry, v);
                return v1;
            }
        }
        getDelegate().addEntry(i, h, new CompositeKey(o1, o2, o3, o4, o5), v);
        return null;
    }

    @Override
    public V put(CompositeKey<? extends K> k, V v) {
        // A null key throws NullPointerException here, before the delegate sees it.
        checkNotNullKey(k);
        return super.put(k, v);
    }

    @Override
    public void putAll(Map<? extends CompositeKey<? extends K>, ? extends V> other) {
        // Every key is checked before any is copied, so one null key rejects the whole argument
        // and leaves this map unchanged.
        for (CompositeKey<? extends K> k : other.keySet()) {
            checkNotNullKey(k);
        }
        super.putAll(other);
    }

    /**
     * Reads hash2's bucket chain without allocating a key; null is returned both when nothing
     * matches and when the stored value is null, which containsKey2 tells apart.
     */
    public V get2(Object o1, Object o2) {
        int h = hash2(o1, o2);
        for (BaseHashedMap.Node<CompositeKey<? extends K>, V> entry = getDelegate().table[getDelegate().indexFor(h, getDelegate().table.length)]; entry != null; entry = entry.next) {
            if (entry.hash == h && keyMatches2(entry, o1, o2)) {
                return entry.getValue();
            }
        }
        return null;
    }

    /**
     * Keeps the node before the current one because removeEntry needs it to unlink the match from
     * its chain; returns the removed value, or null when nothing matched.
     */
    public V removeEntry2(Object o1, Object o2) {
        int h = hash2(o1, o2);
        int i = getDelegate().indexFor(h, getDelegate().table.length);
        BaseHashedMap.Node<CompositeKey<? extends K>, V> entry = getDelegate().table[i];
        BaseHashedMap.Node<CompositeKey<? extends K>, V> prev = null;
        while (entry != null) {
            // A non-matching node just moves the pair prev and entry one step down the chain.
            if (entry.hash != h || !keyMatches2(entry, o1, o2)) {
                BaseHashedMap.Node<CompositeKey<? extends K>, V> next = entry.next;
                prev = entry;
                entry = next;
            } else {
                V value = entry.getValue();
                getDelegate().removeEntry(entry, i, prev);
                return value;
            }
        }
        return null;
    }

    /**
     * Three-part lookup; as with get2, a null result does not by itself prove the key is absent.
     */
    public V get3(Object o1, Object o2, Object o3) {
        int h = hash3(o1, o2, o3);
        for (BaseHashedMap.Node<CompositeKey<? extends K>, V> entry = getDelegate().table[getDelegate().indexFor(h, getDelegate().table.length)]; entry != null; entry = entry.next) {
            if (entry.hash == h && keyMatches3(entry, o1, o2, o3)) {
                return entry.getValue();
            }
        }
        return null;
    }

    /**
     * Three-part removal that walks the chain with a trailing prev node, as removeEntry2 does.
     */
    public V removeEntry3(Object o1, Object o2, Object o3) {
        int h = hash3(o1, o2, o3);
        int i = getDelegate().indexFor(h, getDelegate().table.length);
        BaseHashedMap.Node<CompositeKey<? extends K>, V> entry = getDelegate().table[i];
        BaseHashedMap.Node<CompositeKey<? extends K>, V> prev = null;
        while (entry != null) {
            if (entry.hash != h || !keyMatches3(entry, o1, o2, o3)) {
                BaseHashedMap.Node<CompositeKey<? extends K>, V> next = entry.next;
                prev = entry;
                entry = next;
            } else {
                V value = entry.getValue();
                getDelegate().removeEntry(entry, i, prev);
                return value;
            }
        }
        return null;
    }

    /**
     * Four-part lookup returning null for both a missing key and a stored null.
     */
    public V get4(Object o1, Object o2, Object o3, Object o4) {
        int h = hash4(o1, o2, o3, o4);
        for (BaseHashedMap.Node<CompositeKey<? extends K>, V> entry = getDelegate().table[getDelegate().indexFor(h, getDelegate().table.length)]; entry != null; entry = entry.next) {
            if (entry.hash == h && keyMatches4(entry, o1, o2, o3, o4)) {
                return entry.getValue();
            }
        }
        return null;
    }

    /**
     * Four-part removal using the same prev-tracking walk as removeEntry2.
     */
    public V removeEntry4(Object o1, Object o2, Object o3, Object o4) {
        int h = hash4(o1, o2, o3, o4);
        int i = getDelegate().indexFor(h, getDelegate().table.length);
        BaseHashedMap.Node<CompositeKey<? extends K>, V> entry = getDelegate().table[i];
        BaseHashedMap.Node<CompositeKey<? extends K>, V> prev = null;
        while (entry != null) {
            if (entry.hash != h || !keyMatches4(entry, o1, o2, o3, o4)) {
                BaseHashedMap.Node<CompositeKey<? extends K>, V> next = entry.next;
                prev = entry;
                entry = next;
            } else {
                V value = entry.getValue();
                getDelegate().removeEntry(entry, i, prev);
                return value;
            }
        }
        return null;
    }

    /**
     * Five-part lookup returning null for both a missing key and a stored null.
     */
    public V get5(Object o1, Object o2, Object o3, Object o4, Object o5) {
        int h = hash5(o1, o2, o3, o4, o5);
        for (BaseHashedMap.Node<CompositeKey<? extends K>, V> entry = getDelegate().table[getDelegate().indexFor(h, getDelegate().table.length)]; entry != null; entry = entry.next) {
            if (entry.hash == h && keyMatches5(entry, o1, o2, o3, o4, o5)) {
                return entry.getValue();
            }
        }
        return null;
    }

    /**
     * Five-part removal using the same prev-tracking walk as removeEntry2.
     */
    public V removeEntry5(Object o1, Object o2, Object o3, Object o4, Object o5) {
        int h = hash5(o1, o2, o3, o4, o5);
        int i = getDelegate().indexFor(h, getDelegate().table.length);
        BaseHashedMap.Node<CompositeKey<? extends K>, V> entry = getDelegate().table[i];
        BaseHashedMap.Node<CompositeKey<? extends K>, V> prev = null;
        while (entry != null) {
            if (entry.hash != h || !keyMatches5(entry, o1, o2, o3, o4, o5)) {
                BaseHashedMap.Node<CompositeKey<? extends K>, V> next = entry.next;
                prev = entry;
                entry = next;
            } else {
                V value = entry.getValue();
                getDelegate().removeEntry(entry, i, prev);
                return value;
            }
        }
        return null;
    }

    /**
     * Same walk as get2 but reports presence, so it is true even when the stored value is null.
     */
    public boolean containsKey2(Object o1, Object o2) {
        int h = hash2(o1, o2);
        for (BaseHashedMap.Node<CompositeKey<? extends K>, V> entry = getDelegate().table[getDelegate().indexFor(h, getDelegate().table.length)]; entry != null; entry = entry.next) {
            if (entry.hash == h && keyMatches2(entry, o1, o2)) {
                return true;
            }
        }
        return false;
    }

    public boolean containsKey3(Object o1, Object o2, Object o3) {
        int h = hash3(o1, o2, o3);
        for (BaseHashedMap.Node<CompositeKey<? extends K>, V> entry = getDelegate().table[getDelegate().indexFor(h, getDelegate().table.length)]; entry != null; entry = entry.next) {
            if (entry.hash == h && keyMatches3(entry, o1, o2, o3)) {
                return true;
            }
        }
        return false;
    }

    public boolean containsKey4(Object o1, Object o2, Object o3, Object o4) {
        int h = hash4(o1, o2, o3, o4);
        for (BaseHashedMap.Node<CompositeKey<? extends K>, V> entry = getDelegate().table[getDelegate().indexFor(h, getDelegate().table.length)]; entry != null; entry = entry.next) {
            if (entry.hash == h && keyMatches4(entry, o1, o2, o3, o4)) {
                return true;
            }
        }
        return false;
    }

    public boolean containsKey5(Object o1, Object o2, Object o3, Object o4, Object o5) {
        int h = hash5(o1, o2, o3, o4, o5);
        for (BaseHashedMap.Node<CompositeKey<? extends K>, V> entry = getDelegate().table[getDelegate().indexFor(h, getDelegate().table.length)]; entry != null; entry = entry.next) {
            if (entry.hash == h && keyMatches5(entry, o1, o2, o3, o4, o5)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Iterates over every entry, so cost grows with the map's size; any key of one or more parts
     * whose first part equals key0 (null matching null) is removed through the iterator, so
     * removeMatching1(a) removes both (a, b) and (a, b, c). Returns true if at least one entry
     * went.
     */
    public boolean removeMatching1(Object key0) {
        boolean modified = false;
        MapKeyIterator i = mapIterator();
        while (i.hasNext()) {
            CompositeKey<? extends K> k = (CompositeKey) i.next();
            if (k.size() >= 1 && (key0 == null ? k.keyAt(0) == null : key0.equals(k.keyAt(0)))) {
                i.remove();
                modified = true;
            }
        }
        return modified;
    }

    /**
     * Prefix match on the first two parts; a key of size 1 is skipped by the size test even when
     * its first part equals key0.
     */
    public boolean removeMatching2(Object key0, Object key1) {
        boolean modified = false;
        MapKeyIterator i = mapIterator();
        while (i.hasNext()) {
            CompositeKey<? extends K> k = (CompositeKey) i.next();
            if (k.size() >= 2 && ((key0 == null ? k.keyAt(0) == null : key0.equals(k.keyAt(0))) && (key1 == null ? k.keyAt(1) == null : key1.equals(k.keyAt(1))))) {
                i.remove();
                modified = true;
            }
        }
        return modified;
    }

    /**
     * Prefix match on the first three parts; shorter keys are skipped by the size test.
     */
    public boolean removeMatching3(Object key0, Object key1, Object key2) {
        boolean modified = false;
        MapKeyIterator i = mapIterator();
        while (i.hasNext()) {
            CompositeKey<? extends K> k = (CompositeKey) i.next();
            if (k.size() >= 3 && ((key0 == null ? k.keyAt(0) == null : key0.equals(k.keyAt(0))) && ((key1 == null ? k.keyAt(1) == null : key1.equals(k.keyAt(1))) && (key2 == null ? k.keyAt(2) == null : key2.equals(k.keyAt(2)))))) {
                i.remove();
                modified = true;
            }
        }
        return modified;
    }

    /**
     * Prefix match on the first four parts; keys of five parts qualify as well as keys of exactly
     * four.
     */
    public boolean removeMatching4(Object key0, Object key1, Object key2, Object key3) {
        boolean modified = false;
        MapKeyIterator i = mapIterator();
        while (i.hasNext()) {
            CompositeKey<? extends K> k = (CompositeKey) i.next();
            if (k.size() >= 4 && ((key0 == null ? k.keyAt(0) == null : key0.equals(k.keyAt(0))) && ((key1 == null ? k.keyAt(1) == null : key1.equals(k.keyAt(1))) && ((key2 == null ? k.keyAt(2) == null : key2.equals(k.keyAt(2))) && (key3 == null ? k.keyAt(3) == null : key3.equals(k.keyAt(3))))))) {
                i.remove();
                modified = true;
            }
        }
        return modified;
    }

    @Override
    public MapKeyIterator<CompositeKey<? extends K>, V> mapIterator() {
        return getDelegate().mapIterator();
    }

    @Override
    public MultiKeyHashMap<K, V> clone() {
        try {
            return (MultiKeyHashMap) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError();
        }
    }

    @Override
    public BaseHashedMap<CompositeKey<? extends K>, V> getDelegate() {
        return (BaseHashedMap) this.map;
    }

    /**
     * createFromEmptyMap reaches this constructor through its raw Map cast and assigns the map
     * field itself afterwards.
     */
    private MultiKeyHashMap(Map map) {
        super(map);
    }
}
