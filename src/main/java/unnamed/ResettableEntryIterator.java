/*
 * Iterates a map's entries but returns only keys from next, keeping the last entry so that getKey,
 * getValue and setValue can act on it. The current entry and the canRemove flag are shared state
 * that every mutating or reading method checks. remove is allowed once after each next, and reset
 * starts again from a new entry-set iterator over the same map.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

import strings.decoder.StringDecoder;

public class ResettableEntryIterator<K, V> implements MapIterator<K, V>, ResettableIterator<K> {

    /**
     * Kept so that reset can build a fresh iterator.
     */
    public final Map<K, V> m;

    /**
     * This flag is true only between a next call and the following remove or reset, which blocks a
     * second remove on the same entry.
     */
    public boolean canRemove = false;

    public Map.Entry<K, V> current;

    public Iterator<Map.Entry<K, V>> iter;

    public ResettableEntryIterator(Map<K, V> map) {
        this.m = map;
        this.iter = map.entrySet().iterator();
    }

    @Override
    public K getKey() {
        if (this.current == null) {
            throw new IllegalStateException(StringDecoder.decode("PVCUj0"));
        } else {
            return this.current.getKey();
        }
    }

    @Override
    public V getValue() {
        if (this.current == null) {
            throw new IllegalStateException(StringDecoder.decode("PVCUj6"));
        } else {
            return this.current.getValue();
        }
    }

    @Override
    public boolean hasNext() {
        return this.iter.hasNext();
    }

    @Override
    public K next() {
        this.current = this.iter.next();
        this.canRemove = true;
        return this.current.getKey();
    }

    @Override
    public void remove() {
        if (this.canRemove) {
            this.iter.remove();
            // Clearing current makes getKey, getValue and setValue throw until next is called
            // again.
            this.current = null;
            this.canRemove = false;
        } else {
            throw new IllegalStateException(StringDecoder.decode("PVCUjr"));
        }
    }

    @Override
    public void reset() {
        this.iter = this.m.entrySet().iterator();
        this.current = null;
        this.canRemove = false;
    }

    @Override
    public V setValue(V val) {
        if (this.current == null) {
            throw new IllegalStateException(StringDecoder.decode("PVCUjD"));
        } else {
            // Writes through the map entry and returns the value it replaced.
            return this.current.setValue(val);
        }
    }

    @Override
    public String toString() {
        // When no entry is current, a fixed string is returned instead, because calling getKey
        // would throw.
        return this.current != null
                ? new StringBuilder(StringDecoder.decode("PVCUjL"))
                        .append(this.getKey())
                        .append(StringDecoder.decode("PVCUjW"))
                        .append(this.getValue())
                        .append(StringDecoder.decode("PVCUjQ"))
                        .toString()
                : StringDecoder.decode("PVCUjz");
    }
}
