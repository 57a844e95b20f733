/*
 * Presents a ByteStringList as a read-only, random-access list of strings by forwarding reads,
 * size and item lookups to the wrapped list. Each iterator returned wraps a fresh iterator of the
 * delegate and passes navigation straight through. Every mutating call throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public class LazyStringListView extends AbstractList<String> implements RandomAccess, ByteStringList
{
    public final ByteStringList delegate;

    public LazyStringListView(ByteStringList byteStringList)
    {
        delegate = byteStringList;
    }

    /**
     * Static accessor the anonymous iterators use to reach the wrapped list through the outer
     * instance.
     */
    public static ByteStringList getDelegate(LazyStringListView view)
    {
        return view.delegate;
    }

    /**
     * Reads go straight to the delegate each time, so the view reflects later changes made to it.
     */
    @Override
    public String get(int i)
    {
        return delegate.get(i);
    }

    @Override
    public int size()
    {
        return delegate.size();
    }

    @Override
    public ByteString2 getItem(int index)
    {
        return delegate.getItem(index);
    }

    @Override
    public List<?> getItems()
    {
        return delegate.getItems();
    }

    /**
     * Returns this same view instead of a copy, so callers share this object and its delegate.
     */
    @Override
    public ByteStringList duplicate()
    {
        return this;
    }

    @Override
    public Iterator<String> iterator()
    {
        return new Iterator<String>() {
            // Obtained once per iterator() call, so each returned iterator keeps its own position.
            public Iterator<String> delegate = getDelegate(LazyStringListView.this).iterator();

            @Override // java.util.Iterator
            public String next() {
                return this.delegate.next();
            }

            @Override // java.util.Iterator
            public boolean hasNext() {
                return this.delegate.hasNext();
            }

            @Override // java.util.Iterator
            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }

    @Override
    public ListIterator<String> listIterator(int i)
    {
        return new ListIterator() {
            public ListIterator<String> delegate;

            {
                // The delegate positions the iterator at index i, so it decides what happens with
                // an out-of-range index.
                this.delegate = LazyStringListView.getDelegate(LazyStringListView.this).listIterator(i);
            }

            @Override // java.util.ListIterator
            public void add(Object obj) {
                // rejectAdd always throws UnsupportedOperationException, so the next line is never
                // reached.
                rejectAdd((String) obj);
                throw null;
            }

            @Override // java.util.ListIterator
            public void set(Object obj) {
                // As with add, the helper throws before the next line runs.
                rejectSet((String) obj);
                throw null;
            }

            public void rejectAdd(String str) {
                throw new UnsupportedOperationException();
            }

            public void rejectSet(String str) {
                throw new UnsupportedOperationException();
            }

            @Override // java.util.ListIterator
            public String next() {
                return this.delegate.next();
            }

            @Override // java.util.ListIterator
            public String previous() {
                return this.delegate.previous();
            }

            @Override // java.util.ListIterator
            public boolean hasNext()
            {
                return this.delegate.hasNext();
            }

            @Override // java.util.ListIterator
            public boolean hasPrevious()
            {
                return this.delegate.hasPrevious();
            }

            @Override // java.util.ListIterator
            public int nextIndex()
            {
                return this.delegate.nextIndex();
            }

            @Override // java.util.ListIterator
            public int previousIndex()
            {
                return this.delegate.previousIndex();
            }

            @Override // java.util.ListIterator
            public void remove()
            {
                throw new UnsupportedOperationException();
            }
        };
    }

    /**
     * Rejected like every other mutation of this view.
     */
    @Override
    public void registerItem(ByteString2 byteString2)
    {
        throw new UnsupportedOperationException();
    }
}
