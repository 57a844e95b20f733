/*
 * Base class for maps that pass the Map operations declared here to the map returned by
 * delegate(), which each subclass supplies. equals first checks identity before asking the
 * delegate, and describeAs returns the delegate itself. The standard* methods build their
 * behaviour on this map's own entrySet, or pass this map to CollectionHelpers. A subclass that
 * overrides a primitive operation can use them to keep related operations in line with that
 * override. The inner KeySetView, ValuesView and EntrySetView classes are views tied to the
 * enclosing map instance.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

@GwtCompatible
@NonnullElements
public abstract class ForwardingMap<K, V> extends AbstractDescribable implements Map<K, V> {
   public ForwardingMap() {
      super(0);
   }

   /**
    * Each forwarding method calls this again and never caches the result. If it returned different
    * maps over time, operations would be split between them.
    */
   public abstract Map<K, V> delegate();

   @Override
   public void clear() {
      this.delegate().clear();
   }

   @Override
   public boolean containsKey(@NullableArg Object key) {
      return this.delegate().containsKey(key);
   }

   @Override
   public boolean containsValue(@NullableArg Object value) {
      return this.delegate().containsValue(value);
   }

   @Override
   public Set<Map.Entry<K, V>> entrySet() {
      return this.delegate().entrySet();
   }

   @Override
   public boolean equals(@NullableArg Object object) {
      // Apart from the identity shortcut, equality belongs to the delegate. hashCode forwards too,
      // which keeps the two consistent.
      return object == this || this.delegate().equals(object);
   }

   @Override
   @NullableArg
   public V get(@NullableArg Object key) {
      return this.delegate().get(key);
   }

   @Override
   public int hashCode() {
      return this.delegate().hashCode();
   }

   @Override
   public boolean isEmpty() {
      return this.delegate().isEmpty();
   }

   @Override
   public Set<K> keySet() {
      return this.delegate().keySet();
   }

   @Override
   public Object describeAs() {
      return this.delegate();
   }

   @Override
   @NullableArg
   @Beta2
   public V put(@NullnessHint K key, @NullnessHint V value) {
      return this.delegate().put(key, value);
   }

   @Override
   public void putAll(Map<? extends K, ? extends V> map) {
      this.delegate().putAll(map);
   }

   @Override
   @NullableArg
   @Beta2
   public V remove(@NullableArg Object key) {
      return this.delegate().remove(key);
   }

   @Override
   public int size() {
      return this.delegate().size();
   }

   @Override
   public Collection<V> values() {
      return this.delegate().values();
   }

   public void standardPutAll(Map<? extends K, ? extends V> map) {
      CollectionHelpers.putAllImpl(this, map);
   }

   @NullableArg
   @Beta3
   public V standardRemove(@NullableArg Object key) {
      // A linear scan over this map's entries that removes through the iterator, so it needs an
      // entrySet iterator that supports remove.
      Iterator<Map.Entry<K, V>> entryIterator = this.entrySet().iterator();

      while (entryIterator.hasNext()) {
         Map.Entry<K, V> entry = entryIterator.next();
         if (ObjectEquality.equal(entry.getKey(), key)) {
            V value = entry.getValue();
            entryIterator.remove();
            return value;
         }
      }

      // null means the key was absent or was mapped to null; callers cannot tell which.
      return null;
   }

   public String standardToString() {
      return CollectionHelpers.toStringImpl(this);
   }

   @Beta3
   public boolean standardContainsValue(@NullableArg Object value) {
      return CollectionHelpers.containsValueImpl(this, value);
   }

   public boolean standardContainsEntry(@NullableArg Object entry) {
      return CollectionHelpers.containsEntryImpl(this, entry);
   }

   public boolean standardEqualsDelegate(@NullableArg Object object) {
      return CollectionHelpers.equalsImpl(this, object);
   }

   public boolean standardIsEmpty() {
      // The map is empty exactly when its entry iterator yields nothing; no size count is needed.
      return !this.entrySet().iterator().hasNext();
   }

   public void standardClearEntries() {
      // Clears by removing through the entry iterator, so it depends on that iterator supporting
      // remove.
      CollectionIterators.clear(this.entrySet().iterator());
   }

   public int standardSize() {
      // The size comes from this map's entrySet, not from the delegate's size().
      return CollectionSizes.size(this.entrySet());
   }

   public ForwardingMap(int unused) {
      super(0);
   }

   @Beta3
   public class KeySetView extends CollectionHelpers.KeySet<K, V> {
      public KeySetView() {
         super(ForwardingMap.this);
      }
   }

   @Beta3
   public class ValuesView extends CollectionHelpers.Values<K, V> {
      public ValuesView() {
         super(ForwardingMap.this);
      }
   }

   @Beta3
   public abstract class EntrySetView extends CollectionHelpers.EntrySet<K, V> {
      public EntrySetView() {
         super(0);
      }

      @Override
      public Map<K, V> map() {
         return ForwardingMap.this;
      }
   }
}
