/*
 * Set view over the entries of a CompactSortedMap. Iteration, size and clearing go straight to the
 * map, while membership, adding and removing compare an entry's value with the map's current value
 * for its key.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/**
 * Vue de l'ensemble des entrées d'une {@link CompactSortedMap}.
 */
public class EntrySetView extends AbstractSet {
  public final CompactSortedMap map;

  public EntrySetView(CompactSortedMap map) {
    this.map = map;
  }

  /**
   * The access argument is ignored.
   */
  public EntrySetView(CompactSortedMap map, EntrySetAccess access) {
    this(map);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Iterator<Map.Entry<Object, Object>> iterator() {
    return new CompactSortedMapEntryIterator(map);
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean add(Object obj) {
    Map.Entry entry = (Map.Entry) obj;
    // An entry already present is rejected. Otherwise its key and value go to putSorted, and this
    // path is also taken when the key exists with a different value.
    if (!contains(entry)) {
      map.putSorted((Comparable) entry.getKey(),
          entry.getValue());
      return true;
    }
    return false;
  }

  @Override
  public void clear() {
    map.clear();
  }

  @Override
  public boolean contains(Object obj) {
    Map.Entry entry = (Map.Entry) obj;
    Object existing = map.get(entry.getKey());
    Object value = entry.getValue();
    return existing == value || (existing != null && existing.equals(value));
  }

  @Override
  public boolean remove(Object obj) {
    Map.Entry entry = (Map.Entry) obj;
    if (contains(obj)) {
      map.remove(entry.getKey());
      return true;
    }
    return false;
  }

  @Override
  public int size() {
    return map.size();
  }
}
