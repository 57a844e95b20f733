/*
 * Presents another LazyStringList as a read-only view. Every read, including get, size and the raw
 * and byte accessors, is forwarded to the wrapped list at call time, so later changes to that list
 * show through. Each mutator declared here throws UnsupportedOperationException, and the inherited
 * AbstractList add, set and remove throw as well. Iterators and the byte-array and ByteString list
 * views are wrapped in the same way.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.ByteString;

import java.util.AbstractList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public class UnmodifiableLazyStringList extends AbstractList<String> implements LazyStringList, RandomAccess {
    public final LazyStringList wrapped;

    public UnmodifiableLazyStringList(LazyStringList lazyStringList) {
        this.wrapped = lazyStringList;
    }

    /**
     * Static accessor for the wrapped list, used by the anonymous iterators to reach it from their
     * initializers.
     */
    public static LazyStringList unwrap(UnmodifiableLazyStringList unmodifiableLazyStringList) {
        return unmodifiableLazyStringList.wrapped;
    }

    @Override
    public Object getRaw(int i) {
        return this.wrapped.getRaw(i);
    }

    @Override
    public void mergeFrom(LazyStringList lazyStringList) {
        // Merging would change the list, so it is refused like every other write.
        throw new UnsupportedOperationException();
    }

    @Override
    public byte[] getByteArray(int i) {
        return this.wrapped.getByteArray(i);
    }

    @Override
    public boolean addAllByteArray(Collection<byte[]> collection) {
        throw new UnsupportedOperationException();
    }

    /**
     * The wrapped list's byte-array view is returned inside Collections.unmodifiableList, so
     * writes through it throw as well.
     */
    @Override
    public List<byte[]> asByteArrayList() {
        return Collections.unmodifiableList(this.wrapped.asByteArrayList());
    }

    @Override
    public void set(int i, ByteString byteString) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(byte[] bArr) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAllByteString(Collection<? extends ByteString> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String get(int i) {
        return this.wrapped.get(i);
    }

    @Override
    public Iterator<String> iterator() {
        return new Iterator<String>() {
            public Iterator<String> delegate;

            {
                // The delegate is taken once, when the iterator is created; hasNext and next pass
                // straight through, while remove throws.
                this.delegate = UnmodifiableLazyStringList.unwrap(UnmodifiableLazyStringList.this).iterator();
            }

            @Override
            public boolean hasNext() {
                return this.delegate.hasNext();
            }

            @Override
            public String next() {
                return this.delegate.next();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }

    @Override
    public ListIterator<String> listIterator(final int i) {
        return new ListIterator<String>() {
            public ListIterator<String> delegate;

            {
                // The delegate starts at index i, so the wrapped list's bounds rules apply to i;
                // every navigation call is forwarded and every write throws.
                this.delegate = UnmodifiableLazyStringList.unwrap(UnmodifiableLazyStringList.this).listIterator(i);
            }

            @Override
            public void add(String str) {
                throw new UnsupportedOperationException();
            }

            @Override
            public boolean hasNext() {
                return this.delegate.hasNext();
            }

            @Override
            public boolean hasPrevious() {
                return this.delegate.hasPrevious();
            }

            @Override
            public String next() {
                return this.delegate.next();
            }

            @Override
            public int nextIndex() {
                return this.delegate.nextIndex();
            }

            @Override
            public String previous() {
                return this.delegate.previous();
            }

            @Override
            public int previousIndex() {
                return this.delegate.previousIndex();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }

            @Override
            public void set(String str) {
                throw new UnsupportedOperationException();
            }
        };
    }

    @Override
    public List<ByteString> asByteStringList() {
        // Wrapped in the same way as the byte-array view, so the ByteString list cannot be written
        // either.
        return Collections.unmodifiableList(this.wrapped.asByteStringList());
    }

    @Override
    public int size() {
        return this.wrapped.size();
    }

    @Override
    public LazyStringList getUnmodifiableView() {
        // Already read-only, so the same instance serves as its own unmodifiable view.
        return this;
    }

    @Override
    public void set(int i, byte[] bArr) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<?> getUnderlyingElements() {
        return this.wrapped.getUnderlyingElements();
    }

    @Override
    public void add(ByteString byteString) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ByteString getByteString(int i) {
        return this.wrapped.getByteString(i);
    }
}
