/*
 * A SortedSet view that shows only the elements of an underlying sorted set that pass a predicate.
 * Range views wrap the matching range of the underlying set with the same predicate, so the filter
 * stays in force on every view. last searches backward from the underlying maximum.
 */
package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.Set;
import java.util.SortedSet;

public class FilteredSortedSet<E> extends FilteredSet<E> implements SortedSet<E> {

  public static final long SERIAL_VERSION = -9110948148132275052L;

  public FilteredSortedSet(SortedSet<E> unfiltered, Predicate<? super E> predicate) {
    super((Collection) unfiltered, predicate);
  }

  public static <E> FilteredSortedSet<E> create(SortedSet<E> unfiltered, Predicate<? super E> predicate) {
    return new FilteredSortedSet<>((Collection) unfiltered, predicate);
  }

  @Override
  public SortedSet<E> delegate() {
    // The superclass stores the set as a plain collection, so it is cast back here. This cast only
    // succeeds if a SortedSet was passed in.
    return (SortedSet) (Set) unfiltered;
  }

  @Override
  public Comparator<? super E> comparator() {
    return delegate().comparator();
  }

  @Override
  public SortedSet<E> subSet(E fromElement, E toElement) {
    return new FilteredSortedSet<>((Collection) delegate().subSet(fromElement, toElement), predicate);
  }

  @Override
  public SortedSet<E> headSet(E toElement) {
    return new FilteredSortedSet<>((Collection) delegate().headSet(toElement), predicate);
  }

  @Override
  public SortedSet<E> tailSet(E fromElement) {
    return new FilteredSortedSet<>((Collection) delegate().tailSet(fromElement), predicate);
  }

  @Override
  public E first() {
    return iterator().next();
  }

  @Override
  public E last() {
    // Example: with {1,2,3,4} and only odd values kept, 4 fails, the search narrows to headSet(4)
    // = {1,2,3}, and 3 is returned. If nothing matches, last() on the empty head set throws
    // NoSuchElementException.
    SortedSet<E> sortedUnfiltered = delegate();
    while (true) {
      E element = sortedUnfiltered.last();
      if (predicate.apply(element)) {
        return element;
      }
      sortedUnfiltered = sortedUnfiltered.headSet(element);
    }
  }

  public FilteredSortedSet(Collection unfiltered, Predicate predicate) {
    super(unfiltered, predicate);
  }
}
