/*
 * Static helpers for Java collections: element counting and comparison by counts, contains and
 * remove that turn type and null failures into false, a bracketed toString, and live filtered and
 * transformed views that read through to a backing collection. Two permutation collections produce
 * orderings of their elements on demand rather than storing them. One yields lexicographic next
 * permutations under a comparator, and the other swaps two adjacent elements per step. Each
 * iterator rearranges a working list and hands out a ZA2.G result for every step.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import crypto.StringDecoder;

@Ev1
@ok2
public final class CollectionUtils2 {
  public static boolean haveSameElements(List list1, List list2) {
    return haveSameElementCounts(list1, list2);
  }

  /**
   * Returns false at the first needle the haystack lacks; an empty needles collection gives true.
   */
  public static boolean containsAllOf(Collection<?> haystack, Collection<?> needles) {
    for (Object needle : needles) {
      if (!haystack.contains(needle)) {
        return false;
      }
    }
    return true;
  }

  /**
   * For each element, g's result plus one is passed to v, so an element seen twice goes through v
   * twice.
   */
  public static <E> UY3<E> countElements(Collection<E> collection) {
    UY3<E> counts = new UY3<>();
    for (E elem : collection) {
      int count = counts.g(elem);
      counts.v(elem, count + 1);
    }
    return counts;
  }

  public static <E> Collection<E> filterCollection(Collection<E> collection, zr4<? super E> predicate) {
    // An existing FilteredCollection gets its predicate combined through withPredicate instead of
    // being wrapped again, so repeated filtering stays one layer deep.
    if (collection instanceof FilteredCollection) {
      return ((FilteredCollection) collection).withPredicate(predicate);
    }
    // getClass throws NullPointerException for a null collection or predicate before the view is
    // built.
    collection.getClass();
    predicate.getClass();
    return new FilteredCollection<E>(collection, predicate);
  }

  public static boolean haveSameElementCounts(List<?> list1, List<?> list2) {
    // Lists of different sizes are rejected before any counting; after that, entries of counts1
    // are compared by index against counts2.g.
    if (list1.size() != list2.size()) {
      return false;
    }
    UY3<?> counts1 = countElements(list1);
    UY3<?> counts2 = countElements(list2);
    if (list1.size() != list2.size()) {
      return false;
    }
    for (int i = 0; i < list1.size(); ++i) {
      Object key1 = counts1.j(i);
      int count1 = counts1.l(i);
      if (count1 != counts2.g(key1)) {
        return false;
      }
    }
    return true;
  }

  public static StringBuilder newStringBuilderFor(int size) {
    zh0.b(size, StringDecoder.decode("PVCdDC"));
    // Reserves eight characters per element, computed in long so a large size cannot overflow int,
    // and caps the capacity at 2^30: size 10 gives 80, and size 200,000,000 is capped to
    // 1,073,741,824.
    return new StringBuilder((int) Math.min(size * 8L, 1073741824L));
  }

  @vM
  public static <E extends Comparable<? super E>> Collection<List<E>> naturalOrderPermutations(
      Iterable<E> elements) {
    kO3 ordering = kO3.Q;
    return new OrderedPermutationCollection<>(elements, ordering);
  }

  @vM
  public static <E> Collection<List<E>> orderedPermutations(Iterable<E> elements, Comparator<? super E> comparator) {
    return new OrderedPermutationCollection<E>(elements, comparator);
  }

  @vM
  public static <E> Collection<List<E>> permutations(Collection<E> elements) {
    return new PermutationCollection<E>(ZA2.G(elements));
  }

  public static boolean safeContains(Collection<?> collection, @Aa0 Object object) {
    // A null collection throws here, outside the try, so only failures from contains become false;
    // a TreeSet of strings asked about an Integer, for example, throws ClassCastException and
    // yields false.
    collection.getClass();
    try {
      return collection.contains(object);
    } catch (ClassCastException | NullPointerException e) {
      return false;
    }
  }

  public static boolean safeRemove(Collection<?> collection, @Aa0 Object object) {
    // As in safeContains, a null collection still throws, while a ClassCastException or
    // NullPointerException from remove returns false.
    collection.getClass();
    try {
      return collection.remove(object);
    } catch (ClassCastException | NullPointerException e) {
      return false;
    }
  }

  public static String toStringOf(Collection<?> collection) {
    StringBuilder builder = newStringBuilderFor(collection.size());
    builder.append('[');
    boolean first = true;
    for (Object elem : collection) {
      // The separator goes before every element except the first, so none trails the last element.
      if (!first) {
        builder.append(StringDecoder.decode("PVCdDh"));
      }
      // An element that is this same collection is written as a fixed string instead of through
      // its own toString, which would re-enter this collection while it is being printed.
      if (elem == collection) {
        builder.append(StringDecoder.decode("PVCdLF"));
      } else {
        builder.append(elem);
      }
      first = false;
    }
    return builder.append(']').toString();
  }

  public static <F, T> Collection<T> transformCollection(Collection<F> collection, Gd2<? super F, T> function) {
    return new TransformedCollection<F, T>(collection, function);
  }

  /**
   * Permutations ordered by the comparator, generated on demand by LexicographicIterator from the
   * elements list; the count is computed once in the constructor and returned by size.
   */
  public static final class OrderedPermutationCollection<E> extends AbstractCollection<List<E>> {
    public final ZA2<E> elements;
    public final Comparator<? super E> comparator;
    public final int permutationCount;

    public OrderedPermutationCollection(Iterable<E> input, Comparator<? super E> comparator) {
      this.elements = ZA2.x0(comparator, input);
      this.comparator = comparator;
      this.permutationCount = countPermutations(elements, comparator);
    }

    /**
     * Walks adjacent pairs, growing k while neighbours do not strictly increase; at each strict
     * increase it folds QH2.a(i, k) into total with QH2.u and resets k. For a, a, b with a before
     * b, the loop makes QH2.a(2, 2) at i = 2, and the final call after the loop uses i = 3 and k =
     * 1.
     */
    public static <E> int countPermutations(List<E> list, Comparator<? super E> comparator) {
      int total = 1;
      int k = 1;
      int i = 1;
      for (; i < list.size(); ++i, k++) {
        int cmp = comparator.compare(list.get(i - 1), list.get(i));
        if (cmp < 0) {
          total = QH2.u(total, QH2.a(i, k));
          // Once total reaches Integer.MAX_VALUE the loop stops early, so size can report
          // Integer.MAX_VALUE.
          if (total == Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
          }
          k = 0;
        }
      }
      return QH2.u(total, QH2.a(i, k));
    }

    @Override
    public boolean contains(@Aa0 Object object) {
      // Membership depends on element counts against elements, not on order; objects that are not
      // lists are never members.
      if (object instanceof List) {
        List list = (List) object;
        return CollectionUtils2.haveSameElementCounts(elements, list);
      }
      return false;
    }

    @Override
    public boolean isEmpty() {
      return false;
    }

    @Override
    public Iterator<List<E>> iterator() {
      return new LexicographicIterator<E>(elements, comparator);
    }

    @Override
    public int size() {
      return permutationCount;
    }

    @Override
    public String toString() {
      String elementStr = String.valueOf(elements);
      return Va7.a(elementStr.length() + 30,
          StringDecoder.decode("PVC1ac"),
          elementStr,
          StringDecoder.decode("PVC1at"));
    }
  }

  /**
   * Orderings of a ZA2 list produced by PermutationIterator; unlike the ordered variant, size is
   * recomputed through QH2.h on every call.
   */
  public static final class PermutationCollection<E> extends AbstractCollection<List<E>> {
    public final ZA2<E> elements;

    public PermutationCollection(ZA2<E> elements) {
      this.elements = elements;
    }

    @Override
    public boolean contains(@Aa0 Object object) {
      if (object instanceof List) {
        List list = (List) object;
        return CollectionUtils2.haveSameElementCounts(elements, list);
      }
      return false;
    }

    @Override
    public boolean isEmpty() {
      return false;
    }

    @Override
    public Iterator<List<E>> iterator() {
      return new PermutationIterator<E>(elements);
    }

    @Override
    public int size() {
      return QH2.h(elements.size());
    }

    @Override
    public String toString() {
      String elementStr = String.valueOf(elements);
      return Va7.a(elementStr.length() + 14,
          StringDecoder.decode("PVCHPW"),
          elementStr,
          StringDecoder.decode("PVCHPQ"));
    }
  }

  /**
   * Live view holding only those elements of unfiltered that the predicate accepts; removals write
   * through to the backing collection, and size rescans it on every call.
   */
  public static class FilteredCollection<E> extends AbstractCollection<E> {
    public final Collection<E> unfiltered;
    public final zr4<? super E> predicate;

    public FilteredCollection(Collection<E> unfiltered, zr4<? super E> predicate) {
      this.unfiltered = unfiltered;
      this.predicate = predicate;
    }

    @Override
    public boolean add(@Xc4 E element) {
      oq4.d(predicate.apply(element));
      return unfiltered.add(element);
    }

    @Override
    public boolean addAll(Collection<? extends E> collection) {
      // Every element is checked first, and only then is the whole batch handed to
      // unfiltered.addAll.
      for (E e : collection) {
        oq4.d(predicate.apply(e));
      }
      return unfiltered.addAll(collection);
    }

    public FilteredCollection<E> withPredicate(zr4<? super E> predicate) {
      // The new view wraps the same backing collection with both predicates combined by Tr4.d, not
      // this view.
      return new FilteredCollection<E>(unfiltered, Tr4.d(this.predicate, predicate));
    }

    @Override
    public void clear() {
      WM2.J(unfiltered, predicate);
    }

    @Override
    public boolean contains(@Aa0 Object object) {
      // safeContains runs first, so a wrong type or null gives false instead of throwing, and the
      // unchecked cast only happens for objects the backing collection reports holding.
      if (CollectionUtils2.safeContains(unfiltered, object)) {
        E e = (E) object;
        return predicate.apply(e);
      }
      return false;
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
      return CollectionUtils2.containsAllOf(this, collection);
    }

    @Override
    public boolean isEmpty() {
      return !WM2.c(unfiltered, predicate);
    }

    @Override
    public Iterator<E> iterator() {
      return bN2.x(unfiltered.iterator(), predicate);
    }

    @Override
    public boolean remove(@Aa0 Object object) {
      // An object that fails the predicate stays in the backing collection and false is returned,
      // even if unfiltered holds it.
      return contains(object) && unfiltered.remove(object);
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
      // Removes through the backing iterator, so that iterator must support remove; only elements
      // the predicate accepts are candidates.
      boolean anyRemoved = false;
      Iterator<E> it = unfiltered.iterator();
      while (it.hasNext()) {
        E elem = it.next();
        if (predicate.apply(elem) && collection.contains(elem)) {
          it.remove();
          anyRemoved = true;
        }
      }
      return anyRemoved;
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
      boolean anyRemoved = false;
      Iterator<E> it = unfiltered.iterator();
      while (it.hasNext()) {
        E elem = it.next();
        // Elements the predicate rejects are outside this view, so they are kept whatever the
        // argument holds.
        if (predicate.apply(elem) && !collection.contains(elem)) {
          it.remove();
          anyRemoved = true;
        }
      }
      return anyRemoved;
    }

    @Override
    public int size() {
      int count = 0;
      for (E elem : unfiltered) {
        if (predicate.apply(elem)) {
          ++count;
        }
      }
      return count;
    }

    @Override
    public Object[] toArray() {
      return if3.s(iterator()).toArray();
    }

    @Override
    public <T> T[] toArray(T[] array) {
      return if3.s(iterator()).toArray(array);
    }
  }

  /**
   * Mapped view of source: size, emptiness and clear delegate directly, so size always equals the
   * source size, while iteration goes through bN2.c0 with the function.
   */
  public static class TransformedCollection<F, T> extends AbstractCollection<T> {
    public final Collection<F> source;
    public final Gd2<? super F, ? extends T> function;

    public TransformedCollection(Collection<F> source, Gd2<? super F, ? extends T> function) {
      source.getClass();
      this.source = source;
      function.getClass();
      this.function = function;
    }

    @Override
    public void clear() {
      source.clear();
    }

    @Override
    public boolean isEmpty() {
      return source.isEmpty();
    }

    @Override
    public Iterator<T> iterator() {
      return bN2.c0(source.iterator(), function);
    }

    @Override
    public int size() {
      return source.size();
    }
  }

  /**
   * Yields orderings by swapping two adjacent elements of a private copy per step; counters hold
   * each position's current offset, and directions hold +1 or -1, flipping when a position reaches
   * an end of its range.
   */
  public static class PermutationIterator<E> extends u1<List<E>> {
    public final List<E> elements;
    public final int[] counters;
    public final int[] directions;
    public int position;

    public PermutationIterator(List<E> list) {
      this.elements = new ArrayList<E>(list);
      int size = list.size();
      this.counters = new int[size];
      this.directions = new int[size];
      Arrays.fill(this.counters, 0);
      Arrays.fill(this.directions, 1);
      // Integer.MAX_VALUE marks the not-yet-started state, so the first a call passes the end
      // check and returns the initial order.
      this.position = Integer.MAX_VALUE;
    }

    /**
     * Starts at the last position and moves down past positions that are at an end of their range;
     * idx counts those that finished at the top end and shifts the swap indices. For a, b, c the
     * first call swaps indices 2 and 1, giving a, c, b, and sets counters[2] to 1.
     */
    public void swapToNext() {
      int k = elements.size();
      position = k - 1;
      // An empty list leaves position at -1, so the next a call ends the iteration.
      if (position == -1) {
        return;
      }
      for (int idx = 0; ; ) {
        int current = counters[position];
        int next = current + directions[position];
        if (next < 0) {
          reverseDirection();
        } else if (next == position + 1) {
          // Position 0 at its top end means no position can move; position stays 0, and the next a
          // call ends the iteration.
          if (position == 0) {
            return;
          }
          ++idx;
          reverseDirection();
        } else {
          int old = position;
          Collections.swap(elements, old - counters[old] + idx, old - next + idx);
          counters[position] = next;
          return;
        }
      }
    }

    @Override
    @Aa0
    public List<E> a() {
      if (position <= 0) {
        b();
        return null;
      }
      // The ZA2.G result is taken before swapToNext rearranges elements in place.
      ZA2<E> elem = ZA2.G(elements);
      swapToNext();
      return elem;
    }

    public void reverseDirection() {
      int idx = position;
      directions[idx] = -directions[idx];
      position=idx-1;
    }
  }

  /**
   * Produces successive next permutations under the comparator; because comparisons are strict,
   * equal elements give each distinct arrangement once, so a, a, b yields aab, aba and baa.
   */
  public static final class LexicographicIterator<E> extends u1<List<E>> {
    @Aa0
    public List<E> current;
    public final Comparator<? super E> comparator;

    public LexicographicIterator(List<E> list, Comparator<? super E> comparator) {
      this.current = if3.r(list);
      this.comparator = comparator;
    }

    /**
     * Finds the rightmost increasing pair, swaps its left element with the rightmost later element
     * larger than it, then reverses everything after the pivot. For 1, 3, 2 the pivot is index 0,
     * the successor is index 2, the swap gives 2, 3, 1, and the reversal gives 2, 1, 3.
     */
    public void advance() {
      int pivotIdx = findPivot();
      // No increasing pair means current is the last arrangement; clearing it makes the next a
      // call end the iteration.
      if (pivotIdx == -1) {
        current = null;
        return;
      }
      Objects.requireNonNull(current);
      int successorIdx = findSuccessor(pivotIdx);
      Collections.swap(current, pivotIdx, successorIdx);
      int size = current.size();
      Collections.reverse(current.subList(pivotIdx + 1, size));
    }

    @Override
    @Aa0
    public List<E> a() {
      if (current == null) {
        b();
        return null;
      }
      // Taken before advance, which rearranges current in place.
      ZA2<E> elem = ZA2.G(current);
      advance();
      return elem;
    }

    public int findPivot() {
      Objects.requireNonNull(current);
      for (int i = current.size() - 2; i >= 0; --i) {
        if (comparator.compare(current.get(i), current.get(i + 1)) < 0) {
          return i;
        }
      }
      return -1;
    }

    /**
     * Scans from the end for the first element larger than the pivot; the pivot is smaller than
     * its right neighbour, so a match exists whenever advance's precondition holds.
     */
    public int findSuccessor(int pivotIdx) {
      Objects.requireNonNull(current);
      E pivotVal = current.get(pivotIdx);
      for (int i = current.size() - 1; i > pivotIdx; --i) {
        if (comparator.compare(pivotVal, current.get(i)) < 0) {
          return i;
        }
      }
      throw new AssertionError(StringDecoder.decode("PVCOrq"));
    }
  }
}
