/*
 * Keeps key-value entries in a doubly linked list in insertion order, with lookup by a linear
 * scan, and allows removal while iterating. Every iterator handed out is registered in a weak map,
 * and remove notifies each registered iterator before unlinking the node, so iterators can step
 * past it. The head is the oldest entry and the tail the newest. Iteration order drives equals,
 * hashCode and toString.
 */
package unnamed;

import androidx.annotation.Nullable;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

import protection.crypto.StringDecoder;

@VisibilityScope(VisibilityScope.ScopeLevel.LIBRARY)
public class LinkedIterableMap<K, V> implements Iterable<Map.Entry<K, V>> {
   /**
    * Oldest node, or null when empty; remove moves it to the following node when the first node is
    * unlinked.
    */
   public LinkedIterableMap.Node<K, V> head;
   // live iterators, held weakly, so that a removal can move them past the removed node
   public final WeakHashMap<LinkedIterableMap.SupportRemove<K, V>, Boolean> iterators;
   /**
    * Incremented by each append and decremented only when remove finds the key.
    */
   public int size;
   public LinkedIterableMap.Node<K, V> tail;

   public LinkedIterableMap() {
      this.iterators = new WeakHashMap<>();
      this.size = 0;
   }

   @NonNull
   public Iterator<Map.Entry<K, V>> descendingIterator() {
      // Runs from tail back to head. Both bounds are fixed now, so entries appended after this
      // call are not visited.
      LinkedIterableMap.DescendingIterator<K, V> iterator = new LinkedIterableMap.DescendingIterator<>(this.tail, this.head);
      this.iterators.put(iterator, false);
      return iterator;
   }

   /**
    * Equal when sizes match and entries compare equal pair by pair in iteration order; for example
    * a=1,b=2 differs from b=2,a=1.
    */
   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other instanceof LinkedIterableMap) {
         LinkedIterableMap otherMap = (LinkedIterableMap)other;
         if (this.size() != otherMap.size()) {
            return false;
         } else {
            Iterator ownIterator = this.iterator();
            other = otherMap.iterator();

            while(true) {
               LinkedIterableMap.ListIterator2 ownEntries = (LinkedIterableMap.ListIterator2)ownIterator;
               if (!ownEntries.hasNext()) {
                  boolean result;
                  // Reached once this side is exhausted; the result is true only if the other side
                  // is exhausted too.
                  if (!ownEntries.hasNext() && !((LinkedIterableMap.ListIterator2)other).hasNext()) {
                     result = true;
                  } else {
                     result = false;
                  }

                  return result;
               }

               LinkedIterableMap.ListIterator2 otherEntries = (LinkedIterableMap.ListIterator2)other;
               if (!otherEntries.hasNext()) {
                  return false;
               }

               Map.Entry entry = ownEntries.next();
               Map.Entry otherEntry = otherEntries.next();
               // Entries are Node objects here, which compare equal only when both key and value
               // match.
               if ((entry != null || otherEntry == null) && (entry == null || entry.equals(otherEntry))) {
                  continue;
               }

               return false;
            }
         }
      } else {
         return false;
      }
   }

   @Nullable
   public Map.Entry<K, V> eldest() {
      return this.head;
   }

   @Nullable
   public LinkedIterableMap.Node<K, V> find(K key) {
      LinkedIterableMap.Node<K, V> node;
      // Linear scan from the head using the stored key's equals; ends with null when no node
      // matches.
      for(node = this.head; node != null && !node.key.equals(key); node = node.next) {
      }

      return node;
   }

   @Override
   public int hashCode() {
      Iterator entries = this.iterator();

      int hash;
      // Sums the entry hashes, where each is the key hash XOR the value hash. Overflow wraps, and
      // because the sum ignores order, maps that are equal always get the same hash.
      for(hash = 0; ((LinkedIterableMap.ListIterator2)entries).hasNext(); hash += ((LinkedIterableMap.ListIterator2)entries).next().hashCode()) {
      }

      return hash;
   }

   @Override
   @NonNull
   public Iterator<Map.Entry<K, V>> iterator() {
      // Runs from head to tail, with both bounds fixed at creation.
      LinkedIterableMap.AscendingIterator<K, V> iterator = new LinkedIterableMap.AscendingIterator<>(this.head, this.tail);
      this.iterators.put(iterator, false);
      return iterator;
   }

   @NonNull
   public LinkedIterableMap<K, V>.SupportIterator supportRemoveIterator() {
      // Unlike the bounded iterators, this one reads head and next links live, so it also reaches
      // entries appended after it was created.
      LinkedIterableMap<K, V>.SupportIterator iterator = this.new SupportIterator();
      this.iterators.put(iterator, false);
      return iterator;
   }

   @Nullable
   public Map.Entry<K, V> newest() {
      return this.tail;
   }

   /**
    * Adds at the tail without looking for an existing key, and registered iterators are not told
    * about it; putIfAbsent does the duplicate check.
    */
   public LinkedIterableMap.Node<K, V> append(@NonNull K key, @NonNull V value) {
      LinkedIterableMap.Node<K, V> node = new LinkedIterableMap.Node<>(key, value);
      ++this.size;
      LinkedIterableMap.Node<K, V> last = this.tail;
      if (last == null) {
         this.head = node;
         this.tail = node;
      } else {
         last.next = node;
         node.prev = last;
         this.tail = node;
      }

      return node;
   }

   /**
    * When the key is present, returns the existing value and leaves it unchanged; otherwise
    * appends and returns null.
    */
   public V putIfAbsent(@NonNull K key, @NonNull V value) {
      LinkedIterableMap.Node<K, V> node = this.find(key);
      if (node != null) {
         return node.value;
      } else {
         this.append(key, value);
         return null;
      }
   }

   public V remove(@NonNull K key) {
      LinkedIterableMap.Node<K, V> node = this.find(key);
      if (node == null) {
         return null;
      } else {
         --this.size;
         // Iterators are notified while the node still links to its neighbours, because their
         // nodeRemoved steps through those links.
         if (!this.iterators.isEmpty()) {
            Iterator<LinkedIterableMap.SupportRemove<K, V>> listeners = this.iterators.keySet().iterator();

            while(listeners.hasNext()) {
               listeners.next().nodeRemoved(node);
            }
         }

         LinkedIterableMap.Node<K, V> previous = node.prev;
         if (previous != null) {
            previous.next = node.next;
         } else {
            this.head = node.next;
         }

         LinkedIterableMap.Node<K, V> following = node.next;
         if (following != null) {
            following.prev = previous;
         } else {
            this.tail = previous;
         }

         // Clearing the links stops a caller still holding the removed entry from walking back
         // into the list through it.
         node.next = null;
         node.prev = null;
         return node.value;
      }
   }

   public int size() {
      return this.size;
   }

   @Override
   public String toString() {
      // Wraps the entries, each formatted by Node.toString, between decoded opening and closing
      // strings, with a decoded separator only between entries.
      StringBuilder builder = new StringBuilder(StringDecoder.decode("PVCShW"));
      Iterator entries = this.iterator();

      while(true) {
         LinkedIterableMap.ListIterator2 cursor = (LinkedIterableMap.ListIterator2)entries;
         if (!cursor.hasNext()) {
            builder.append(StringDecoder.decode("PVCShz"));
            return builder.toString();
         }

         builder.append(cursor.next().toString());
         if (cursor.hasNext()) {
            builder.append(StringDecoder.decode("PVCShQ"));
         }
      }
   }

   /**
    * Walks from start to an inclusive end, one currentStep at a time. Subclasses choose the
    * direction. current becomes null once end has been returned.
    */
   public abstract static class ListIterator2<K, V> extends LinkedIterableMap.SupportRemove<K, V> implements Iterator<Map.Entry<K, V>> {
      public LinkedIterableMap.Node<K, V> current;
      public LinkedIterableMap.Node<K, V> end;

      public ListIterator2(LinkedIterableMap.Node<K, V> start, LinkedIterableMap.Node<K, V> end) {
         this.end = end;
         this.current = start;
      }

      @Override
      public void nodeRemoved(@NonNull LinkedIterableMap.Node<K, V> removed) {
         LinkedIterableMap.Node<K, V> node = this.end;
         if (node == removed && removed == this.current) {
            this.current = null;
            this.end = null;
         }

         node = this.end;
         if (node == removed) {
            this.end = this.endStep(node);
         }

         if (this.current == removed) {
            this.current = this.computeNext();
         }

      }

      /**
       * Moves one node in the iteration direction.
       */
      public abstract LinkedIterableMap.Node<K, V> currentStep(LinkedIterableMap.Node<K, V> node);

      /**
       * Moves one node against the iteration direction; used to pull end back when it is removed.
       */
      public abstract LinkedIterableMap.Node<K, V> endStep(LinkedIterableMap.Node<K, V> node);

      public final LinkedIterableMap.Node<K, V> computeNext() {
         LinkedIterableMap.Node<K, V> node = this.current;
         LinkedIterableMap.Node<K, V> last = this.end;
         // Yields null when the range is finished (current is end) or was cleared (end is null);
         // otherwise one step.
         return node != last && last != null ? this.currentStep(node) : null;
      }

      @Override
      public boolean hasNext() {
         boolean result;
         if (this.current != null) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      @Override
      public Map.Entry<K, V> next() {
         LinkedIterableMap.Node<K, V> node = this.current;
         this.current = this.computeNext();
         return node;
      }
   }

   /**
    * An immutable entry with list links. Equality and hash use only the key and value, not the
    * links.
    */
   public static class Node<K, V> implements Map.Entry<K, V> {
      @NonNull
      public final K key;
      public LinkedIterableMap.Node<K, V> next;
      public LinkedIterableMap.Node<K, V> prev;
      @NonNull
      public final V value;

      public Node(@NonNull K key, @NonNull V value) {
         this.key = key;
         this.value = value;
      }

      @Override
      public boolean equals(Object other) {
         boolean differentType = false;
         boolean differentContent = false;
         boolean result;
         if (other == this) {
            result = true;
         } else {
            result = differentType;
            if (other instanceof LinkedIterableMap.Node) {
               LinkedIterableMap.Node otherNode = (LinkedIterableMap.Node)other;
               result = differentContent;
               if (this.key.equals(otherNode.key)) {
                  result = differentContent;
                  if (this.value.equals(otherNode.value)) {
                     result = true;
                  }
               }
            }
         }

         return result;
      }

      @Override
      @NonNull
      public K getKey() {
         return this.key;
      }

      @Override
      @NonNull
      public V getValue() {
         return this.value;
      }

      @Override
      public int hashCode() {
         // Matches the Map.Entry hash contract, so Node entries hash like other map entries.
         return this.key.hashCode() ^ this.value.hashCode();
      }

      /**
       * Values are fixed; this always throws UnsupportedOperationException with a decoded message.
       */
      @Override
      public V setValue(V value) {
         throw new UnsupportedOperationException(StringDecoder.decode("PVCS8a"));
      }

      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append(this.key);
         // Key and value are joined by a decoded separator.
         builder.append(StringDecoder.decode("PVCS8m"));
         builder.append(this.value);
         return builder.toString();
      }
   }

   /**
    * Goes forward through next. If end is removed, it retreats through prev.
    */
   public static class AscendingIterator<K, V> extends LinkedIterableMap.ListIterator2<K, V> {
      public AscendingIterator(LinkedIterableMap.Node<K, V> start, LinkedIterableMap.Node<K, V> end) {
         super(start, end);
      }

      @Override
      public LinkedIterableMap.Node<K, V> currentStep(LinkedIterableMap.Node<K, V> node) {
         return node.next;
      }

      @Override
      public LinkedIterableMap.Node<K, V> endStep(LinkedIterableMap.Node<K, V> node) {
         return node.prev;
      }

      /**
       * The extra int argument is ignored.
       */
      public AscendingIterator(LinkedIterableMap.Node start, LinkedIterableMap.Node end, int i) {
         super(start, end);
      }
   }

   /**
    * Mirror of the ascending iterator: goes backward through prev, and end moves through next.
    */
   public static class DescendingIterator<K, V> extends LinkedIterableMap.ListIterator2<K, V> {
      public DescendingIterator(LinkedIterableMap.Node<K, V> start, LinkedIterableMap.Node<K, V> end) {
         super(start, end);
      }

      @Override
      public LinkedIterableMap.Node<K, V> currentStep(LinkedIterableMap.Node<K, V> node) {
         return node.prev;
      }

      @Override
      public LinkedIterableMap.Node<K, V> endStep(LinkedIterableMap.Node<K, V> node) {
         return node.next;
      }

      public DescendingIterator(LinkedIterableMap.Node start, LinkedIterableMap.Node end, int i) {
         super(start, end);
      }
   }

   @VisibilityScope(VisibilityScope.ScopeLevel.LIBRARY)
   public abstract static class SupportRemove<K, V> {
      public abstract void nodeRemoved(@NonNull LinkedIterableMap.Node<K, V> node);
   }

   @VisibilityScope(VisibilityScope.ScopeLevel.LIBRARY)
   public class SupportIterator extends LinkedIterableMap.SupportRemove<K, V> implements Iterator<Map.Entry<K, V>> {
      public LinkedIterableMap.Node<K, V> current;
      public boolean beforeStart = true;

      public SupportIterator() {
      }

      @Override
      public boolean hasNext() {
         if (this.beforeStart) {
            boolean hasHead;
            if (LinkedIterableMap.this.head != null) {
               hasHead = true;
            } else {
               hasHead = false;
            }

            return hasHead;
         } else {
            LinkedIterableMap.Node<K, V> node = this.current;
            // Once started, more entries exist only if the current node has a successor now,
            // including ones appended later.
            return node != null && node.next != null;
         }
      }

      @Override
      public Map.Entry<K, V> next() {
         if (this.beforeStart) {
            this.beforeStart = false;
            this.current = LinkedIterableMap.this.head;
         } else {
            LinkedIterableMap.Node<K, V> node = this.current;
            LinkedIterableMap.Node<K, V> following;
            if (node != null) {
               following = node.next;
            } else {
               following = null;
            }

            this.current = following;
         }

         return this.current;
      }

      @Override
      public void nodeRemoved(@NonNull LinkedIterableMap.Node<K, V> removed) {
         LinkedIterableMap.Node<K, V> node = this.current;
         if (removed == node) {
            this.current = node.prev;
            this.beforeStart = this.current == null;
         }

      }
   }
}
