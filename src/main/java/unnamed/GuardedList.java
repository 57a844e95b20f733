/*
 * List that forwards each List operation to the list a subclass returns from backingList. The
 * standard methods fetch that list and call it directly. The named helpers either reuse those
 * overrides or pass this list to static methods of if3. delegate and describe both return the
 * backing list itself.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

@ImmutableMarker
@GwtCompatible
public abstract class GuardedList<E>
        extends ForwardingCollection<E>
        implements List<E> {
    /**
     * Passes 0 to the ForwardingCollection constructor; the int overload at the end ignores its
     * argument and does the same.
     */
    public GuardedList() {
        super(0);
    }


    /**
     * Fetched again by every operation, so a subclass that returned different lists would split
     * reads and writes between them.
     */
    public abstract List<E> backingList();

    /**
     * Inserts at index size(), after the last element, through the indexed add below, and returns
     * true once that add returns.
     */
    public boolean appendItem(@NullnessHint E item) {
        add(size(), item);
        return true;
    }


    public boolean addAllAt(int positionIndex, Iterable<? extends E> elements) {
        return if3.a(this, positionIndex, elements);
    }

    @Beta3
    public boolean containsElement(@NullableArg Object elem) {
        return if3.j(this, elem);
    }

    @Beta3
    public int elementCount() {
        return if3.k(this);
    }

    public int findIndex(@NullableArg Object target) {
        return if3.l(this, target);
    }

    /**
     * Plain iteration uses a list iterator from the backing list, starting before its first
     * element.
     */
    public Iterator<E> newIterator() {
        return listIterator();
    }

    public int findLastIndex(@NullableArg Object target) {
        return if3.n(this, target);
    }

    public ListIterator<E> newListIterator() {
        return listIterator(0);
    }

    @Beta3
    public ListIterator<E> newListIteratorAt(int start) {
        return if3.p(this, start);
    }

    @Beta3
    public List<E> sliceRange(int fromIndex, int toIndex) {
        return if3.C(this, fromIndex, toIndex);
    }

    @Override
    public void add(int index, @NullnessHint E element) {
        backingList();
        backingList().add(index, element);
    }

    @Override
    @Beta2
    public boolean addAll(int index, Collection<? extends E> elements) {
        backingList();
        return backingList().addAll(index, elements);
    }

    /**
     * Returns true at once for the same object; otherwise the backing list's equals decides, so
     * under the List contract any list with the same elements in the same order is equal.
     */
    @Override
    public boolean equals(@NullableArg Object object) {
        if (object != this) {
            backingList();
            if (!backingList().equals(object))
                return false;
        }
        return true;
    }

    @NullnessHint
    @Override
    public E get(int index) {
        backingList();
        return backingList().get(index);
    }

    @Override
    public int hashCode() {
        // The hash comes from the backing list too, which keeps it consistent with equals above.
        backingList();
        return backingList().hashCode();
    }

    @Override
    public int indexOf(@NullableArg Object element) {
        backingList();
        return backingList().indexOf(element);
    }

    @Override
    public int lastIndexOf(@NullableArg Object element) {
        backingList();
        return backingList().lastIndexOf(element);
    }

    @Override
    public ListIterator<E> listIterator() {
        backingList();
        return backingList().listIterator();
    }

    @Override
    public ListIterator<E> listIterator(int index) {
        backingList();
        return backingList().listIterator(index);
    }

    /**
     * Hands back the backing list object itself, not a string or a copy.
     */
    @Override
    public Object describe() {
        backingList();
        return backingList();
    }

    @Override
    public Collection delegate() {
        return backingList();
    }

    @Override
    @Beta2
    @NullnessHint
    public E remove(int index) {
        backingList();
        return backingList().remove(index);
    }

    @Override
    @Beta2
    @NullnessHint
    public E set(int index, @NullnessHint E element) {
        backingList();
        return backingList().set(index, element);
    }

    @Override
    public List<E> subList(int fromIndex, int toIndex) {
        backingList();
        return backingList().subList(fromIndex, toIndex);
    }

    public GuardedList(int i) {
        super(0);
    }
}
