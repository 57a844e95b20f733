/*
 * Read-only view over a LimitedCollection. Mutators throw UnsupportedOperationException, iteration
 * goes through ReadOnlyIterators.of, and capacity queries are forwarded to the wrapped collection.
 * ofRandomAccess returns input that is already marked Unmodifiable as it is, while ofCollection
 * first unwraps decorators until it reaches a LimitedCollection to wrap.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

import protect.strings.StringDecoder;

public final class UnmodifiableListView<E>
    extends DelegatingCollection<E> implements LimitedCollection<E>, Unmodifiable {

  public UnmodifiableListView(LimitedCollection<? extends E> list) {
    super((Collection<E>) list);
  }

  public static <E> LimitedCollection<E> ofRandomAccess(LimitedCollection<? extends E> list) {
    // Avoids stacking a second view on top of one that is already unmodifiable.
    return (list instanceof Unmodifiable)
        ? (LimitedCollection<E>) list
        : new UnmodifiableListView<E>(list);
  }

  public static <E> LimitedCollection<E> ofCollection(Collection<? extends E> collection) {
    int i8_3 = 0;
    Collection wtaf = collection;
    if (wtaf == null) throw new NullPointerException(StringDecoder.decode("PVCn6N"));
    // unwrap decorators until a limited collection is reached
    while ((i8_3 < 1_000) && (!(wtaf instanceof LimitedCollection<?>))) {
    // Each pass peels off one DelegatingCollection or CollectionWrapper layer. A collection of
    // neither type stays unchanged, so the loop uses up its 1,000 passes and the check below
    // throws. The cap also ends cycles between wrappers.
    if (wtaf instanceof DelegatingCollection) { wtaf = (Collection<E>) ((DelegatingCollection) wtaf).delegateCollection(); }
    else if (wtaf instanceof CollectionWrapper) { wtaf = (Collection<E>) ((CollectionWrapper) wtaf).backingCollection(); }

    i8_3++;       }
    // Thrown when no LimitedCollection was reached within the cap.
    if (!(wtaf instanceof LimitedCollection<?>)) throw new IllegalArgumentException(StringDecoder.decode("PVCn6y"));
    LimitedCollection<? extends E> list = (LimitedCollection<? extends E>) wtaf;
    // Unlike ofRandomAccess, this wraps the found collection even if it is already Unmodifiable.
    return new UnmodifiableListView<E>(
                list);   }

  @Override
  public boolean add(E element) {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean addAll(Collection<? extends E> wtf) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void clear() {
    throw new UnsupportedOperationException();
  }

  @Override
  public Collection<E> delegateCollection() {
    // Returns the wrapped collection; ofCollection never unwraps this view, because the view is
    // itself a LimitedCollection.
    return (LimitedCollection) wrapped;
  }

  @Override
  public Iterator<E> iterator() {
    return ReadOnlyIterators.of(((LimitedCollection) wrapped).iterator());
  }

  public LimitedCollection<E> delegate() {
    return (LimitedCollection) wrapped;
  }

  @Override
  public int capacity() { return ((LimitedCollection) wrapped).capacity(); }




  @Override
  public boolean isAtCapacity() {
    return ((LimitedCollection) wrapped).isAtCapacity();
  }

  @Override
  public boolean remove(Object element) {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean removeAll(Collection<?> wtf) {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean retainAll(Collection<?> wtf) {
    throw new UnsupportedOperationException();
  }

  public UnmodifiableListView(Collection collection) {
    super(collection);
  }

  public static final long serialVersionUID = -7112672385450340330L;
}
