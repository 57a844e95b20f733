/*
 * Presents the entries of an ObjectMap as a Set view that delegates every operation to that map.
 * An entry counts as a member when the map's value for its key equals the entry's value. add and
 * remove test membership first, so they change the map only when the test allows it. iterator
 * walks the same map through an EntryIterator.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class MapEntrySet extends AbstractSet {

    public final ObjectMap backingMap;

    /**
     *
     * @param map the backing map
     */
    public MapEntrySet(ObjectMap map) {
        this.backingMap = map;
    }

    @Override
    public boolean add(Object entry) {
        Map.Entry entry1 = (Map.Entry) entry;
        boolean returnValue;

        // An entry whose key already maps to an equal value is not inserted again. A key that maps
        // to a different value is inserted, and that key must be Comparable or the cast throws.
        if (!this.contains(entry1)) {
            this.backingMap.insert((Comparable) entry1.getKey(), entry1.getValue());
            returnValue = true;
        } else {
            returnValue = false;
        }

        return returnValue;
    }

    @Override
    public void clear() {
        backingMap.clear();
    }

    @Override
    public boolean contains(Object entry) {
        Map.Entry entry1 = (Map.Entry) entry;
        Object obj = backingMap.get(entry1.getKey());
        Object obj2 = entry1.getValue();

        // The identity test covers null values: an entry with a null value matches whenever get
        // yields null for its key.
        return (obj == obj2 || (obj != null && obj.equals(obj2)));
    }

    @Override
    public Iterator<Map.Entry<Object, Object>> iterator() {
        return new EntryIterator(backingMap);
    }

    @Override
    public boolean remove(Object entry) {
        Map.Entry entry1 = (Map.Entry) entry;

        boolean returnValue;

        if (this.contains(entry1)) {
            // Only a key whose current value equals the entry's value is removed; a matching key
            // with another value leaves the map unchanged and returns false.
            backingMap.remove(entry1.getKey());
            returnValue = true;
        } else {
            returnValue = false;
        }

        return returnValue;
    }

    @Override
    public int size() {
        return backingMap.size();
    }
}
