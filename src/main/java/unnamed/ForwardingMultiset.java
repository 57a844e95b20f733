/*
 * Abstract Multiset that forwards each multiset operation, plus equals and hashCode, to a delegate
 * held by ForwardingCollection, so subclasses override only what they change. The delegate is
 * stored through the superclass constructor and cast back to a Multiset on each call.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public abstract class ForwardingMultiset<E> extends ForwardingCollection<E> implements Multiset<E> {

    @Override
    public Multiset<E> delegate() {
        // Unchecked cast: a delegate passed through the Collection constructor that is not a
        // Multiset fails here with ClassCastException on first use.
        return (Multiset) delegate;
    }

    @Override
    public boolean equals(Object object) {
        return object == this || delegate().equals(object);
    }

    @Override
    public int hashCode() {
        return delegate().hashCode();
    }

    @Override
    public int add(E element, int occurrences) {
        return delegate().add(element, occurrences);
    }

    @Override
    public int count(Object element) {
        return delegate().count(element);
    }

    @Override
    public Set<E> elementSet() {
        return delegate().elementSet();
    }

    @Override
    public Set<Entry<E>> entrySet() {
        return delegate().entrySet();
    }

    @Override
    public int remove(Object element, int occurrences) {
        return delegate().remove(element, occurrences);
    }

    @Override
    public int setCount(E element, int count) {
        return delegate().setCount(element, count);
    }

    public ForwardingMultiset(Multiset<E> multiset) {
        super(multiset);
    }

    public ForwardingMultiset(Collection collection) {
        super(collection);
    }

    public ForwardingMultiset() {
    }

    public static final long serialVersionUID = 20150610L;
}
