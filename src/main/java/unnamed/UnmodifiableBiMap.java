/*
 * A read-only view over a TwoWayMap. Every mutator throws UnsupportedOperationException, and the
 * key, value and entry views are passed through unmodifiable wrappers. wrap returns its argument
 * unchanged when that map is already marked unmodifiable. inverse is built lazily, once, under
 * synchronization, and is linked back to this wrapper.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public final class UnmodifiableBiMap<K, V> extends MapWrapper<K, V> implements UnmodifiableMarker {
   public UnmodifiableBiMap<V, K> inverse;

   public UnmodifiableBiMap(TwoWayMap<? extends K, ? extends V> map) {
      super((Map) map);
   }

   public static <K, V> TwoWayMap<K, V> wrap(TwoWayMap<? extends K, ? extends V> map) {
      // Avoids wrapping an already read-only map a second time.
      if (map instanceof UnmodifiableMarker) {
         return (TwoWayMap<K, V>) map;
      }
      return new UnmodifiableBiMap<>((Map) map);
   }

   @Override
   public synchronized TwoWayMap<V, K> inverse() {
      // The inverse wrapper is built on first use and cached; synchronized stops two threads from
      // each building one.
      if (this.inverse == null) {
         (this.inverse = new UnmodifiableBiMap<>((Map) ((TwoWayMap) this.delegate).inverse())).inverse = this;
      }
      return this.inverse;
   }

   @Override
   public EntryView<K, V> entryView() {
      return EntryViews.unmodifiable(((TwoWayMap) this.delegate).entryView());
   }

   @Override
   public void clear() {
      throw new UnsupportedOperationException();
   }

   @Override
   public Set<Map.Entry<K, V>> entrySet() {
      return EntrySets.unmodifiable(super.entrySet());
   }

   @Override
   public K removeByValue(Object value) {
      throw new UnsupportedOperationException();
   }

   @Override
   public Set<K> keySet() {
      return SetViews.unmodifiable(super.keySet());
   }

   @Override
   public V put(K key, V value) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void putAll(Map<? extends K, ? extends V> map) {
      throw new UnsupportedOperationException();
   }

   @Override
   public V remove(Object key) {
      throw new UnsupportedOperationException();
   }

   @Override
   public Set<V> values() {
      return SetViews.unmodifiable(super.values());
   }

   public UnmodifiableBiMap(Map map) {
      super(map);
   }
}
