/*
 * List view over a delegate held by ListWrapper that rejects adding and removing: add, addAll,
 * clear, both removes, removeAll and retainAll all throw UnsupportedOperationException with
 * decoded messages. Positional reads and searches go straight to the delegate. Iterators, list
 * iterators and sub-lists are wrapped again, so the same restrictions carry over to them. count
 * and isUnmodifiable serve the CountedList side, reporting size and true.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import crypto.strings.StringDecoder;

public class UnmodifiableList<E> extends ListWrapper<E> implements CountedList<E> {
   public static final long serialVersionUID3 = -2218010673611160319L;

   /**
    * Casts to Collection and so reaches the same superclass constructor as the Collection
    * overload.
    */
   public UnmodifiableList(List<E> list) {
      super((Collection)list);
   }

   /**
    * Each call makes a new wrapper, even when the list is already an UnmodifiableList.
    */
   public static <E> UnmodifiableList<E> unmodifiableOf(List<E> list) {
      return new UnmodifiableList<>((Collection)list);
   }

   @Override
   public int count() {
      return this.size();
   }

   /**
    * The blocked mutators throw before touching the delegate, so the underlying list is left as it
    * was.
    */
   @Override
   public void add(int index, E element) {
      throw new UnsupportedOperationException(StringDecoder.decode("PVCEox"));
   }

   @Override
   public boolean add(E element) {
      throw new UnsupportedOperationException(StringDecoder.decode("PVCEou"));
   }

   @Override
   public boolean addAll(int index, Collection<? extends E> collection) {
      throw new UnsupportedOperationException(StringDecoder.decode("PVCEoI"));
   }

   @Override
   public boolean addAll(Collection<? extends E> collection) {
      throw new UnsupportedOperationException(StringDecoder.decode("PVCEo3"));
   }

   @Override
   public void clear() {
      throw new UnsupportedOperationException(StringDecoder.decode("PVCEo1"));
   }

   @Override
   public E get(int index) {
      return this.delegate().get(index);
   }

   @Override
   public int indexOf(Object element) {
      return this.delegate().indexOf(element);
   }

   @Override
   public Iterator<E> iterator() {
      // The delegate's iterator is passed through IteratorUtils.unmodifiable before it is
      // returned.
      return IteratorUtils.unmodifiable(this.delegate().iterator());
   }

   @Override
   public int lastIndexOf(Object element) {
      return this.delegate().lastIndexOf(element);
   }

   @Override
   public ListIterator<E> listIterator() {
      // Equivalent to listIterator(0); both wrap the delegate's iterator so that add and remove
      // throw.
      return new UnmodifiableListIterator(this.delegate().listIterator(0));
   }

   @Override
   public ListIterator<E> listIterator(int index) {
      return new UnmodifiableListIterator(this.delegate().listIterator(index));
   }

   @Override
   public boolean isUnmodifiable() {
      return true;
   }

   @Override
   public E remove(int index) {
      throw new UnsupportedOperationException(StringDecoder.decode("PVCEoU"));
   }

   @Override
   public boolean remove(Object element) {
      throw new UnsupportedOperationException(StringDecoder.decode("PVCEoM"));
   }

   @Override
   public boolean removeAll(Collection<?> collection) {
      throw new UnsupportedOperationException(StringDecoder.decode("PVCEow"));
   }

   @Override
   public boolean retainAll(Collection<?> collection) {
      throw new UnsupportedOperationException(StringDecoder.decode("PVCEob"));
   }

   @Override
   public E set(int index, E element) {
      return this.delegate().set(index, element);
   }

   @Override
   public List<E> subList(int fromIndex, int toIndex) {
      // Index rules come from the delegate's subList, and the result is wrapped again so that the
      // same mutators stay blocked.
      List<E> list = this.delegate().subList(fromIndex, toIndex);
      return new UnmodifiableList<>((Collection)list);
   }

   public UnmodifiableList(Collection collection) {
      super(collection);
   }

   /**
    * Inner class, so each iterator holds a reference to its enclosing list; add and remove are the
    * only methods it overrides.
    */
   public class UnmodifiableListIterator extends ListIteratorWrapper<E> {
      public UnmodifiableListIterator(ListIterator<E> iterator) {
         super(iterator);
      }

      @Override
      public void add(Object element) {
         throw new UnsupportedOperationException(StringDecoder.decode("PVCIYc"));
      }

      @Override
      public void remove() {
         throw new UnsupportedOperationException(StringDecoder.decode("PVCIYt"));
      }
   }
}
