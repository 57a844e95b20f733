package unnamed

/** Selection state by key (such as the quick filter pills by position); a key never set reads null. */
class SelectionMap<K, V> : LinkedHashMap<K, V>()
