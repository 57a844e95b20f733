/*
 * Builds a normalized cache store and exposes a lambda that snapshots its records into plain
 * nested maps. The snapshot groups records by formatted cache key and keeps each record's field
 * count beside its converted fields.
 */
package unnamed

import crypto.strings.StringDecoder

fun createNormalizedCache(
  normalizedCacheFactory: NormalizedCacheFactory,
  cacheKeyGenerator: CacheKeyGenerator = DefaultCacheKeyGenerator,
  cacheResolver: CacheResolver = DefaultCacheResolver
): CacheStore {
  return NormalizedCacheImpl(normalizedCacheFactory, cacheKeyGenerator, cacheResolver)
}

/**
 * The lambda reads the store each time it is called, so every call reflects current contents.
 */
fun CacheStore.cacheSupplier(): () -> Map<String, Map<String, Pair<Int, Map<String, Any?>>>> {
  return { toSerializableMap(this) }
}

private fun toSerializableMap(cacheStore: CacheStore): Map<String, Map<String, Pair<Int, Map<String, Any?>>>> {
  // If two cache keys format to the same string, toMap keeps the later entry.
  return cacheStore.records().entries.map { (cacheKey, record) ->
    val type = CacheKeyFormatter.format(cacheKey)
    type to record.entries.associate { (id, cacheRecord) ->
      val size = cacheRecord.fields.size
      val fields = mutableMapOf<String, Any?>()
      cacheRecord.fields.entries.forEach { (key, value) ->
        fields[key] = toSerializableValue(value)
      }
      id to Pair(size, fields)
    }
  }.toMap()
}

/**
 * Lists and maps are converted recursively, references become their key, and any other type, such
 * as a Float, throws IllegalStateException through error and aborts the snapshot.
 */
private fun toSerializableValue(value: Any?): Any? {
  return when (value) {
    null -> null
    is String -> value
    is Boolean -> value
    is Int -> value
    is Long -> value
    is Double -> value
    is CacheId -> value
    is CacheReference -> value.key()
    is List<*> -> value.map { elem -> toSerializableValue(elem) }
    is Map<*, *> -> {
      value.entries.associate { (key, element) -> key to toSerializableValue(element) }
    }
    else -> error(StringDecoder.decode("PVCdxW") + value + '\'')
  }
}
