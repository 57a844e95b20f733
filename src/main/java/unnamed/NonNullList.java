/*
 * List that refuses nulls on insertion and replacement while storing its elements in a wrapped
 * ArrayList. add and set pass the element through checkNotNull before touching the delegate. The
 * single-argument add and addAll inherited from AbstractList end up in add(int, E), so they are
 * checked too. Every other operation, including equals and hashCode, goes straight to the
 * delegate.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;
import java.util.RandomAccess;

import crypto.strings.StringDecoder;

public class NonNullList<E> extends AbstractList<E> implements RandomAccess {
    public final ArrayList<E> delegate;

    public NonNullList(ArrayList<E> arrayList) {
        Objects.requireNonNull(arrayList);
        this.delegate = arrayList;
    }

    @Override
    public void add(int i, E e) {
        this.delegate.add(i, checkNotNull(e));
    }

    /**
     * Throws before the delegate is modified, so a rejected element leaves the list unchanged.
     */
    public final E checkNotNull(E e) {
        if (e == null) {
            throw new NullPointerException(StringDecoder.decode("PVCARG"));
        }
        return e;
    }

    @Override
    public void clear() {
        this.delegate.clear();
    }

    @Override
    public boolean contains(Object obj) {
        return this.delegate.contains(obj);
    }

    /**
     * Delegating equals and hashCode makes this list equal to any List holding the same elements
     * in the same order.
     */
    @Override
    public boolean equals(Object obj) {
        return this.delegate.equals(obj);
    }

    @Override
    public E get(int i) {
        return this.delegate.get(i);
    }

    @Override
    public int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public int indexOf(Object obj) {
        return this.delegate.indexOf(obj);
    }

    @Override
    public int lastIndexOf(Object obj) {
        return this.delegate.lastIndexOf(obj);
    }

    @Override
    public E remove(int i) {
        return this.delegate.remove(i);
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        return this.delegate.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        return this.delegate.retainAll(collection);
    }

    @Override
    public E set(int i, E e) {
        return this.delegate.set(i, checkNotNull(e));
    }

    @Override
    public int size() {
        return this.delegate.size();
    }

    @Override
    public Object[] toArray() {
        return this.delegate.toArray();
    }

    @Override
    public <T> T[] toArray(T[] array) {
        return this.delegate.toArray(array);
    }

    @Override
    public boolean remove(Object obj) {
        return this.delegate.remove(obj);
    }
}
