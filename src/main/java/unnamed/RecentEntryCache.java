/*
 * Adds two volatile slots, newest and previous, behind the parent's cache. get rejects null keys,
 * then checks the parent cache and then both slots. On a miss it reads the backing map and pushes
 * any non-null result as the newest node. clearCache empties the parent's cachedEntry and both
 * slots.
 */
package unnamed;

import java.util.Map;

/**
 * Keeps the two most recently looked-up entries of the backing map.
 */
@GraphAnnotation
public final class RecentEntryCache<K, V> extends NodeMap<K, V> {

  public static final class Node<K, V> {
    public final K key;
    public final V value;

    public Node(K key, V value) {
      this.key = key;
      this.value = value;
    }
  }
  @NullableArg
  public transient volatile Node<K, V> newest;
  @NullableArg public transient volatile Node<K, V> previous;

  public RecentEntryCache(Map<K, V> delegate) {
    super(delegate);
  }

  @Override
  public void clearCache() {
    cachedEntry = null;
    newest = null;
    previous = null;
  }

  public final void pushEntry(Node<K, V> entry) {
    // Shifts newest into previous and drops the old previous.
    previous = newest;
    newest = entry;
  }

  @Override
  @NullableArg
  public V getIfCached(@NullableArg Object key) {
    V value = super.getIfCached(key);
    if (value != null) {
      return value;
    }

    Node<K, V> entry = newest;
    // Keys are compared with ==, so an equal but distinct key object misses and falls through to
    // the backing map.
    if (entry != null && entry.key == key) {
      return entry.value;
    }
    entry = previous;
    if (entry != null && entry.key == key) {
      // Promoting the hit makes it newest and the old newest previous, so the two slots swap
      // places.
      pushEntry(entry);
      return entry.value;
    }

    return null;
  }

  @Override
  @NullableArg
  public V get(final Object key) {
    key.getClass(); // null check
    V value = getIfCached(key);
    if (value != null) {
      return value;
    }

    value = backingMap.get(key);
    // Null results are not cached, so every lookup of an absent key reads the backing map again.
    if (value != null) {
      putEntry((K) key, value);
    }
    return value;
  }

  public final void putEntry(K key, V value) {
    pushEntry(new Node<K, V>(key, value));
  }

  public RecentEntryCache(Map map, int i) {
    super(map);
  }
}
