package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.NavigableSet;
import java.util.SortedSet;

import crypto.strings.StringDecoder;

/**
 * A {@code NavigableSet} whose contents will never change.
 */
@ImmutableMarker
@EmulatedCompatible(serializable = true, emulated = true)
public abstract class ImmutableSortedSet<E> extends ImmutableSetBase<E> implements NavigableSet<E>, OrderedIterable<E> {
  @SerializableMember
  @LazyInitField
  @NullableArg
  public transient ImmutableSortedSet<E> reverseView;

  public final transient Comparator<? super E> comparator;

  public ImmutableSortedSet(Comparator<? super E> comparator) {
    super(0);
    this.comparator = comparator;
  }


  public static <E> ImmutableSortedSet<E> copyOf(Iterable<? extends E> elements) {
    return copyOfWithComparator(NaturalOrdering2.INSTANCE, elements);
  }



  public static <E> ImmutableSortedSet<E> copyOf(Collection<? extends E> elements) {
    return copyOfWithComparator(NaturalOrdering2.INSTANCE, (Iterable<? extends E>) elements);
  }



  public static <E> ImmutableSortedSet<E> copyOfWithComparator(
          Comparator<? super E> comparator, Iterable<? extends E> elements) {


    // Throws NullPointerException here for a null comparator, before any element is read.
    comparator.getClass();

    // An ImmutableSortedSet that uses the same comparator and is not partial is returned as is,
    // with no copy.
    if (OrderedIterables.hasSameComparator(comparator, elements)
        && elements instanceof ImmutableSortedSet) {
      @SuppressWarnings("unchecked") // provided comparator is the same as ours.
      ImmutableSortedSet<E> original = (ImmutableSortedSet<E>) elements;
      if (!original.isPartial()) {
        return original;
      }
    }
    // createFromArray sorts and compacts this array in place.
    Object[] array = IterableUtils.toArray(elements);
    return createFromArray(comparator, array.length, (E[]) array);
  }



  public static <E> ImmutableSortedSet<E> copyOfWithComparator(
          Comparator<? super E> comparator, Collection<? extends E> elements) {
    return copyOfWithComparator(comparator, (Iterable<? extends E>) elements);
  }



  public static <E> ImmutableSortedSet<E> copyOfIterator(
          Comparator<? super E> comparator, Iterator<? extends E> elements) {
    return (new Builder<E>(comparator)).addEachOf(elements).build();
  }



  public static <E> ImmutableSortedSet<E> copyOfIterator(Iterator<? extends E> elements) {
    return copyOfIterator(NaturalOrdering2.INSTANCE, elements);
  }

  /**
   * Returns an immutable sorted set containing the given elements sorted by their natural
   * ordering. When multiple elements are equivalent according to {@code compareTo()}, only the
   * first one specified is included.
   *
   * @throws NullPointerException if any of {@code elements} is null
   */
  public static <E extends Comparable<? super E>> ImmutableSortedSet<E> copyOf(E[] elements) {
    // Cloned so that the in-place sort does not reorder the caller's array.
    return createFromArray(NaturalOrdering2.INSTANCE, elements.length, elements.clone());
  }

  public static <E> ImmutableSortedSet<E> copyOfSorted(SortedSet<E> sortedSet) {
    Comparator<? super E> comparator = OrderedIterables.comparatorOf(sortedSet);
    // The sorted set's order and de-duplication are taken as given; nothing is re-sorted here.
    final ImmutableCollectionBase<E> list = ImmutableCollectionBase.copyOf(sortedSet);
    return list.isEmpty()
            ? emptyWithComparator(comparator)

            : new RegularSortedSet<E>(list, comparator);
  }

  public static <E> RegularSortedSet<E> emptyWithComparator(Comparator<? super E> comparator) {
    // Natural ordering shares one empty instance; any other comparator gets a new empty set on
    // each call.
    if (NaturalOrdering2.INSTANCE.equals(comparator)) {
      @SuppressWarnings({"unchecked",})
      RegularSortedSet<E> result = (RegularSortedSet<E>) RegularSortedSet.NATURAL_EMPTY;
      return result;
    } else {
      return new RegularSortedSet<E>(ArrayBackedList.EMPTY, comparator);
    }
  }

  public static <E extends Comparable<?>> Builder<E> naturalOrderBuilder() {
    return new Builder<E>(NaturalOrdering2.INSTANCE);
  }

  /**
   * Returns the empty immutable sorted set.
   */
  @SuppressWarnings({"unchecked",})
  public static <E> ImmutableSortedSet<E> emptySet() {
    return (ImmutableSortedSet<E>) RegularSortedSet.NATURAL_EMPTY;
  }

  /**
   * Returns an immutable sorted set containing a single element.
   */
  public static <E extends Comparable<? super E>> ImmutableSortedSet<E> of(E e1) {
    return new RegularSortedSet<E>(ImmutableCollectionBase.of(e1), NaturalOrdering2.INSTANCE);
  }

  /**
   * Returns an immutable sorted set containing the given elements sorted by their natural ordering.
   * When multiple elements are equivalent according to {@code compareTo()}, only the first one
   * specified is included.
   */
  public static <E extends Comparable<? super E>> ImmutableSortedSet<E> of(E e1, E e2) {
    // Arrays.sort is stable, so among elements that compare equal the first one passed is the one
    // kept.
    return createFromArray(NaturalOrdering2.INSTANCE, 2, new Comparable<?>[]{e1, e2});
  }

  /**
   * Returns an immutable sorted set containing the given elements sorted by their natural ordering.
   * When multiple elements are equivalent according to {@code compareTo()}, only the first one
   * specified is included.
   */
  public static <E extends Comparable<? super E>> ImmutableSortedSet<E> of(E e1, E e2, E e3) {
    return createFromArray(NaturalOrdering2.INSTANCE, 3, new Comparable<?>[]{e1, e2, e3});
  }

  /**
   * Returns an immutable sorted set containing the given elements sorted by their natural ordering.
   * When multiple elements are equivalent according to {@code compareTo()}, only the first one
   * specified is included.
   */
  public static <E extends Comparable<? super E>> ImmutableSortedSet<E> of(E e1, E e2, E e3, E e4) {
    return createFromArray(NaturalOrdering2.INSTANCE, 4, new Comparable<?>[]{e1, e2, e3, e4});
  }

  /**
   * Returns an immutable sorted set containing the given elements sorted by their natural ordering.
   * When multiple elements are equivalent according to {@code compareTo()}, only the first one
   * specified is included.
   */
  public static <E extends Comparable<? super E>> ImmutableSortedSet<E> of(
      E e1, E e2, E e3, E e4, E e5) {
    return createFromArray(
        NaturalOrdering2.INSTANCE, 5, new Comparable<?>[]{e1, e2, e3, e4, e5});
  }

  /**
   * Returns an immutable sorted set containing the given elements sorted by their natural ordering.
   * When multiple elements are equivalent according to {@code compareTo()}, only the first one
   * specified is included.
   */
  @SuppressWarnings("unchecked")
  public static <E extends Comparable<? super E>> ImmutableSortedSet<E> of(
      E e1, E e2, E e3, E e4, E e5, E e6, E... remaining) {
    // Six fixed arguments plus the varargs; for example, two extra arguments give a size of 8.
    int size = remaining.length + 6;
    Comparable<?>[] contents = (Comparable<?>[]) new Comparable<?>[size];
    contents[0] = e1;
    contents[1] = e2;
    contents[2] = e3;
    contents[3] = e4;
    contents[4] = e5;
    contents[5] = e6;
    // The varargs go after the six fixed slots, starting at index 6.
    System.arraycopy(remaining, 0, contents, 6, remaining.length);
    return createFromArray(NaturalOrdering2.INSTANCE, size, contents);
  }


  public static <E> Builder<E> builderWithComparator(Comparator<E> comparator) {
    return new Builder<E>(comparator);
  }



  public static <E extends Comparable<?>> Builder<E> reverseBuilder() {
    return new Builder<>(Collections.reverseOrder());
  }



  /**
   * Unchecked cast: the comparator must accept both arguments, and o2 may be null.
   */
  public static int compareWith(Comparator<?> comparator, Object o1, @NullableArg Object o2) {
    return ((Comparator<Object>) comparator).compare(o1, o2);
  }



  /**
   * Sorts the first {@code size} elements, drops duplicates according to the comparator and
   * wraps the result in a set.
   */
  @SuppressWarnings("unchecked")
  public static <E> ImmutableSortedSet<E> createFromArray(
      Comparator<? super E> comparator, int size, E... elements) {
    // An empty input returns the empty set for this comparator without reading the array, so no
    // null check runs.
    if (size == 0) {
      return emptyWithComparator(comparator);
    }
    // Only the first size entries are checked and sorted; later entries are ignored.
    ArrayUtils.checkElementsNotNull(elements, size);
    Arrays.sort(elements, 0, size, comparator);
    // elements[0, uniques) holds the kept, distinct run. Each element is compared with the last
    // kept one, so sorted [1, 1, 2, 2, 3] becomes [1, 2, 3] with uniques = 3.
    int uniques = 1;
    for (int i = 1; i < size; i++) {
      E cur = elements[i];
      E prev = elements[uniques - 1];
      if (comparator.compare(cur, prev) != 0) {
        elements[uniques++] = cur;
      }
    }
    // Clears the slots left by dropped duplicates so they no longer hold references.
    Arrays.fill(elements, uniques, size, null);
    // Shrinks only when less than half of the array is used. Length 10 with 4 uniques becomes a
    // copy of length 4; with 5 uniques the length stays 10.
    if (uniques < elements.length / 2) {
      elements = Arrays.copyOf(elements, uniques);
    }
    return new RegularSortedSet<E>(ImmutableCollectionBase.fromArray(elements, uniques), comparator);
  }

  @SerializableMember
  public abstract ImmutableSortedSet<E> createDescendingSet();


  @SerializableMember
  public abstract UnsupportedRemoveIterator<E> descendingIteratorImpl();

  /**
   * Returns the descending view of this set, creating and caching it on first use.
   */
  @SerializableMember
  public ImmutableSortedSet<E> reverse() {
    // The reverse view is created on first use and cached.
    @SuppressWarnings({"unchecked",})
    ImmutableSortedSet<E> result = reverseView;
    if (result == null) {
      result = reverseView = createDescendingSet();
      // Linking both ways means reverse().reverse() returns this same set rather than a new view.
      result.reverseView = this;
    }
    return result;
  }

  @Override
  public ImmutableSortedSet<E> headSet(E toElement) {
    return headSet(toElement, false);
  }

  @Override
  public ImmutableSortedSet<E> headSet(E toElement, boolean inclusive) {
    // Throws NullPointerException for a null bound before delegating; tailSet and subSet do the
    // same.
    toElement.getClass();
    return headSetImpl(toElement, inclusive);
  }

  public abstract ImmutableSortedSet<E> headSetImpl(E toElement, boolean inclusive);

  @NullableArg
  @Override
  public E ceiling(E e) {
    // The least element that is >= e, or null when the tail is empty.
    return IterableUtils.firstOrDefault(tailSet(e, true), null);
  }

  @Override
  public Comparator<? super E> comparator() {
    return comparator;
  }

  @SerializableMember
  @Override
  public Iterator descendingIterator() {
    return descendingIteratorImpl();
  }

  @SerializableMember
  @Override
  public NavigableSet descendingSet() {
    return reverse();
  }

  @Override
  public ImmutableSortedSet<E> subSet(E fromElement, E toElement) {
    return subSet(fromElement, true, toElement, false);
  }

  @Override
  public E first() {
    return ascendingIterator().next();
  }

  @NullableArg
  @Override
  public E floor(E e) {
    // The greatest element that is <= e: the first element of the inclusive head set, taken in
    // descending order.
    return CollectionIterators.nextOrDefault(headSet(e, true).descendingIteratorImpl(), null);
  }

  @SerializableMember
  @Override
  public ImmutableSortedSet<E> subSet(
      E fromElement, boolean fromInclusive, E toElement, boolean toInclusive) {
    fromElement.getClass();
    toElement.getClass();
    // Rejects a range whose lower bound compares after its upper bound; equal bounds are allowed.
    Preconditions4.checkArgument(comparator.compare(fromElement, toElement) <= 0);
    return subSetImpl(fromElement, fromInclusive, toElement, toInclusive);
  }

  public abstract ImmutableSortedSet<E> subSetImpl(
      E fromElement, boolean fromInclusive, E toElement, boolean toInclusive);

  @NullableArg
  @SerializableMember
  @Override
  public E higher(E e) {
    // The least element strictly greater than e, or null if there is none.
    return IterableUtils.firstOrDefault(tailSet(e, false), null);
  }

  @Override
  public ImmutableSortedSet<E> tailSet(E fromElement) {
    return tailSet(fromElement, true);
  }

  public abstract int indexOf(@NullableArg Object target);

  /** {@inheritDoc} */
  @Override
  public Iterator iterator() {
    return ascendingIterator();
  }

  @Override
  public ImmutableSortedSet<E> tailSet(E fromElement, boolean inclusive) {
    fromElement.getClass();
    return tailSetImpl(fromElement, inclusive);
  }

  public abstract ImmutableSortedSet<E> tailSetImpl(E fromElement, boolean inclusive);

  @SuppressWarnings("unchecked")
  public int compareElements(Object a, @NullableArg Object b) {
    return comparator.compare((E) a, (E) b);
  }

  @Override
  public E last() {
    return descendingIteratorImpl().next();
  }

  @NullableArg
  @Override
  @SerializableMember
  public E lower(E e) {
    // The greatest element strictly less than e, or null if there is none.
    return CollectionIterators.nextOrDefault(headSet(e, false).descendingIteratorImpl(), null);
  }


  @Override
  public abstract UnsupportedRemoveIterator<E> ascendingIterator();

  /**
   * Guaranteed to throw an exception and leave the set unmodified.
   *
   * @throws UnsupportedOperationException always
   */
  @NullableArg
  @Deprecated
  @Beta2
  @NotToBeCalled("Always throws UnsupportedOperationException")
  @SerializableMember
  @Override
  public final E pollFirst() {
    throw new UnsupportedOperationException();
  }

  /**
   * Guaranteed to throw an exception and leave the set unmodified.
   *
   * @throws UnsupportedOperationException always
   */
  @NullableArg
  @Deprecated
  @Beta2
  @NotToBeCalled("Always throws UnsupportedOperationException")
  @SerializableMember
  @Override
  public final E pollLast() {
    throw new UnsupportedOperationException();
  }

  @Override
  public Object toSerializedForm() {
    // Only the comparator and the elements in iteration order are written out.
    return new SerializedForm<E>(comparator, toArray(ImmutableSetSource.EMPTY_ARRAY));
  }

  public static class SerializedForm<E> implements Serializable {
    public static final long FORM_VERSION = 0L;
    public final Comparator<? super E> comparator;
    public final Object[] elements;

    public SerializedForm(Comparator<? super E> comparator, Object[] elements) {
      this.comparator = comparator;
      this.elements = elements;
    }

    public Object restore() {
      // Goes through the Builder, so elements are sorted again and duplicates under the comparator
      // are dropped.
      return new Builder<>(comparator).addElements((E[]) elements).build();
    }

    private Object readResolve() {
      return restore();
    }
  }

  private void readFromStream(ObjectInputStream stream) throws InvalidObjectException {
    // Always throws InvalidObjectException, whatever the stream holds.
    throw new InvalidObjectException(StringDecoder.decode("PVCEoH"));
  }

  /**
   * A builder for creating immutable sorted sets with a given comparator.
   */
  public static final class Builder<E> extends ImmutableSets.Builder<E> {
    public final Comparator<? super E> comparator;

    /**
     * Creates a new builder that orders elements with the given comparator.
     */
    public Builder(Comparator<? super E> comparator) {
      super(4, 0);
      // Throws NullPointerException for a null comparator when the builder is created, not when it
      // is built.
      comparator.getClass();
      this.comparator = comparator;
    }

    @Beta2
    @Override
    public ImmutableSetSource.Builder add(Object element) {
      super.addOne((E) element);
      return this;
    }

    @Beta2
    @Override
    public ImmutableSetSource.Builder addAll(Object[] elements) {
      super.addVarargs((E[]) elements);
      return this;
    }

    @Beta2
    @Override
    public ImmutableSetSource.Builder addAll(Iterable elements) {
      super.addIterable(elements);
      return this;
    }

    @Beta2
    @Override
    public ImmutableSetSource.Builder addAll(Iterator elements) {
      super.addIterator(elements);
      return this;
    }

    @Beta2
    @Override
    public ImmutableSetSource.ArrayBuilder addItem(Object element) {
      super.addOne((E) element);
      return this;
    }

    @Beta2
    @Override
    public ImmutableSets.Builder addOne(Object element) {
      super.addOne((E) element);
      return this;
    }

    @Beta2
    @Override
    public ImmutableSets.Builder addVarargs(Object[] elements) {
      super.addVarargs((E[]) elements);
      return this;
    }

    @Beta2
    @Override
    public ImmutableSets.Builder addIterable(Iterable elements) {
      super.addIterable(elements);
      return this;
    }

    @Beta2
    @Override
    public ImmutableSets.Builder addIterator(Iterator elements) {
      super.addIterator(elements);
      return this;
    }

    @Beta2
    @Override
    public ImmutableSets.Builder combine(ImmutableSets.Builder builder) {
      super.combine(builder);
      return this;
    }

    @Beta2
    public Builder<E> addElement(E element) {
      super.addOne(element);
      return this;
    }

    @Beta2
    public Builder<E> addElements(E... elements) {
      super.addVarargs(elements);
      return this;
    }

    @Beta2
    public Builder<E> addEachOf(Iterable<? extends E> elements) {
      super.addIterable(elements);
      return this;
    }

    @Beta2
    public Builder<E> addEachOf(Iterator<? extends E> elements) {
      super.addIterator(elements);
      return this;
    }

    /**
     * Returns a newly-created {@code ImmutableSortedSet} based on the contents of the {@code
     * Builder} and its comparator.
     */
    @Override
    public ImmutableSortedSet<E> build() {
      // Sorts and de-duplicates the builder's own contents array in place.
      ImmutableSortedSet<E> result = createFromArray(comparator, size, (E[]) contents);
      // Prepare for continued use
      size = ((RegularSortedSet) result).elements.size();
      // size now equals the number of unique elements, so later adds go after the kept ones.
      builtOnce = true;
      return result;
    }

    @Beta2
    public Builder<E> combineWith(ImmutableSets.Builder<E> builder) {
      super.combine(builder);
      return this;
    }
  }
}
