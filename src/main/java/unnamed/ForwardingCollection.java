/*
 * Forwards size, iterator, contains, add, remove, the bulk operations, clear and toArray to
 * whatever delegate() returns, which a subclass supplies. The extra helpers instead work through
 * this object's own iterator(), size(), toArray(T[]) or the object itself. A subclass that
 * overrides one standard method can therefore implement another on top of that override.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

/**
 * A collection which forwards its {@link Collection} method calls to another collection. The
 * additional {@code ...Impl} and {@code ...ViaIterator} methods are built on this class's own
 * methods instead of forwarding.
 */
@GwtCompatible
@IgnoreJRERequirement
public abstract class ForwardingCollection<E>
    extends ForwardingObject implements Collection<E> {

  /**
   * Both constructors pass 0 to the ForwardingObject constructor, and the int overload at the end
   * ignores its argument, so the two build identical objects.
   */
  public ForwardingCollection() {
    super(0);
  }

  /**
   * Each forwarding method calls this again on every use, so if a subclass returns a different
   * collection later, forwarding follows the new one.
   */
  public abstract Collection<E> delegate();

  @Override
  public Object delegateObject() {
    return delegate();
  }

  @Override
  public Iterator<E> iterator() {
    return delegate().iterator();
  }

  @Override
  public int size() {
    return delegate().size();
  }

  @CanIgnoreReturnValue
  @Override
  public boolean removeAll(Collection<?> collection) {
    return delegate().removeAll(collection);
  }

  @Override
  public boolean isEmpty() {
    return delegate().isEmpty();
  }

  @Override
  public boolean contains(@NullableDecl Object object) {
    return delegate().contains(object);
  }

  @CanIgnoreReturnValue
  @Override
  public boolean add(@NullableElement E element) {
    return delegate().add(element);
  }

  @CanIgnoreReturnValue
  @Override
  public boolean remove(@NullableDecl Object object) {
    return delegate().remove(object);
  }

  @Override
  public boolean containsAll(Collection<?> collection) {
    return delegate().containsAll(collection);
  }

  @CanIgnoreReturnValue
  @Override
  public boolean addAll(Collection<? extends E> collection) {
    return delegate().addAll(collection);
  }

  @CanIgnoreReturnValue
  @Override
  public boolean retainAll(Collection<?> collection) {
    return delegate().retainAll(collection);
  }

  @Override
  public void clear() {
    delegate().clear();
  }

  @Override
  public Object[] toArray() {
    return delegate().toArray();
  }

  @CanIgnoreReturnValue
  @Override
  public <T extends Object> T[] toArray(T[] array) {
    return delegate().toArray(array);
  }

  /** A {@link #contains} built on {@link #iterator}. */
  public boolean containsViaIterator(@NullableDecl Object object) {
    return CollectionIterators.contains(iterator(), object);
  }

  /** Removes the first element equal to {@code object} through {@link #iterator}. */
  public boolean removeViaIterator(@NullableDecl Object object) {
    Iterator<E> iterator = iterator();
    while (iterator.hasNext()) {
      // The loop stops at the first match, so for [a, b, a] and a only the first a goes. Removal
      // uses the iterator's own remove, so that iterator must support it.
      if (Equality.areEqual(iterator.next(), object)) {
        iterator.remove();
        return true;
      }
    }
    return false;
  }

  /**
   * This helper and the bulk helpers below pass this object or this.iterator() to static helpers
   * instead of calling delegate(). Their results therefore depend on this class's methods,
   * including any subclass overrides.
   */
  public boolean containsAllImpl(Collection<?> collection) {
    return CollectionUtils2.containsAll(this, collection);
  }

  public boolean addAllImpl(Collection<? extends E> collection) {
    return CollectionIterators.addAll(this, collection.iterator());
  }

  public boolean removeAllImpl(Collection<?> collection) {
    return CollectionIterators.removeAll(iterator(), collection);
  }

  public boolean retainAllImpl(Collection<?> collection) {
    return CollectionIterators.retainAll(iterator(), collection);
  }

  public void clearImpl() {
    CollectionIterators.clear(iterator());
  }

  /** An {@link #isEmpty} built on {@code !iterator().hasNext()}. */
  public boolean isEmptyByIterator() {
    return !iterator().hasNext();
  }

  /** A {@link #toArray()} built on {@link #toArray(Object[])}. */
  public Object[] toObjectArray() {
    // size() fixes the array length up front, so three elements give new Object[3]. The array is
    // then filled by this class's toArray(T[]), so an override of that method decides the
    // contents.
    return toArray(new Object[size()]);
  }

  /**
   * Passes this object, not the delegate, together with the caller's array to ArrayUtils.toArray.
   */
  public <T extends Object> T[] toTypedArray(T[] array) {
    return ArrayUtils.toArray(this, array);
  }

  /**
   * Builds the text from this object through CollectionUtils2 rather than from the delegate's
   * toString.
   */
  public String toDebugString() {
    return CollectionUtils2.toStringOf(this);
  }

  public ForwardingCollection(int i) {
    super(0);
  }
}
