/*
 * Wraps a map-entry iterator and passes hasNext and remove straight through. In next, an entry
 * whose value is a LazyValue is wrapped in a LazyValueEntry, and every other entry is returned
 * unchanged.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class EntryIterator<K> implements Iterator {
    public Iterator<Map.Entry<K, Object>> delegate;

    public EntryIterator(Iterator<Map.Entry<K, Object>> it) {
        this.delegate = it;
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        Map.Entry next = this.delegate.next();
        if (next.getValue() instanceof LazyValue) {
            return new LazyValueEntry(next);
        }
        return next;
    }

    @Override
    public final void remove() {
        this.delegate.remove();
    }
}
