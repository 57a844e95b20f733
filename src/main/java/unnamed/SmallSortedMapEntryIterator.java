/*
 * Iterates a SmallSortedMap's entries in two parts: first its entry list by position, then its
 * overflow map through a lazily created iterator. remove deletes the last returned entry from
 * whichever part it came from.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

import protect.strings.StringDecoder;

public final class SmallSortedMapEntryIterator implements Iterator {
    public boolean nextCalled;
    public Iterator<Map.Entry<Object, Object>> overflowIterator;
    public final SmallSortedMap map;
    public int pos;

    public SmallSortedMapEntryIterator(SmallSortedMap map2) {
        this.map = map2;
        // Starts before the first list entry, so the first call to next reads position 0.
        this.pos = -1;
    }

    public SmallSortedMapEntryIterator(SmallSortedMap map2, SmallSortedMapAccessor accessor) {
        this(map2);
    }

    @Override
    public final boolean hasNext() {
        if (this.pos + 1 < SmallSortedMap.entryListOf(this.map).size() || (!this.map.overflowEntries.isEmpty() && getOverflowIterator().hasNext())) {
            return true;
        }
        return false;
    }

    @Override
    public final Object next() {
        this.nextCalled = true;
        // pos keeps growing past the list size once overflow entries are being returned, which is
        // how remove tells the two parts apart.
        int nextPos = this.pos + 1;
        this.pos = nextPos;
        if (nextPos < SmallSortedMap.entryListOf(this.map).size()) {
            return this.map.entryList.get(this.pos);
        }
        return getOverflowIterator().next();
    }

    @Override
    public final void remove() {
        if (this.nextCalled) {
            this.nextCalled = false;
            SmallSortedMap.checkMutable(this.map);
            if (this.pos < this.map.entryList.size()) {
                SmallSortedMap smallSortedMap = this.map;
                int i = this.pos;
                // Stepping pos back one makes the next call read position i again. For example,
                // removing at 2 leaves pos at 1, so next reads position 2.
                this.pos = i - 1;
                smallSortedMap.removeArrayEntryAt(i);
                return;
            }
            getOverflowIterator().remove();
            return;
        }
        throw new IllegalStateException(StringDecoder.decode("PVCPHS"));
    }

    public final Iterator<Map.Entry<Object, Object>> getOverflowIterator() {
        if (this.overflowIterator == null) {
            this.overflowIterator = SmallSortedMap.overflowEntriesOf(this.map).entrySet().iterator();
        }
        return this.overflowIterator;
    }
}
