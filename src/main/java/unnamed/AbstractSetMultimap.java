package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Basic implementation of the {@link SetMultimap} interface. The {@link #createCollection()}
 * method must return a {@code Set}.
 */
public abstract class AbstractSetMultimap<K, V>
    extends AbstractMultimap<K, V> implements SetMultimap<K, V> {
 public AbstractSetMultimap() {
  super(0);
 }

 /**
  * Creates a new multimap that uses the provided map.
  *
  * @param map place to store the mapping from each key to its corresponding values
  */
 public AbstractSetMultimap(Map<K, ? extends Set<V>> map) {
  super(map);
 }

 /**
  * Always returns a new WrappedSet for the key, even when the key has no values.
  */
 @Override
 public Set<V> get(K key) {
  return wrap(key);
 }

 @Override
 public Set<V> remove(Object key) {
  return SetUtils.unmodifiableSet((Set) asMap().remove(key));
 }

 @Override
 public Map<K, Set<V>> asMap() {
  // This unchecked cast holds only because createCollection returns a Set for every key.
  return (Map<K, Set<V>>) (Map) map;
 }

 @Override
 public abstract Set<V> createCollection();

 @Override
 public Set<V> wrap(K key) {
  return new WrappedSet(key);
 }

 public AbstractSetMultimap(Map map, int i) {
  super(map);
 }

public class WrappedSet extends AbstractMultimap<K, V>.WrappedCollection implements Set<V> {
  public WrappedSet(K key) {
   super(key);
  }

  @Override
  public boolean equals(Object object) {
   Set set = (Set) getDelegate();
   // A key with no backing set compares equal to any empty set.
   if (set == null) {
    return Collections.EMPTY_SET.equals(object);
   } else if (!(object instanceof Set)) {
    return false;
   }
   // Comparison is by elements, so this set can equal any other Set with the same contents.
   return SetUtils.equalsImpl(set, (Set) object);
  }

  @Override
  public int hashCode() {
   return SetUtils.hashCodeImpl((Set) getDelegate());
  }
 }
}
