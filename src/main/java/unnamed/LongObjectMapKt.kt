/*
 * Factory helpers for maps keyed by Long: builders that run a lambda on a new MutableLongKeyMap,
 * shared empty maps, and fixed-arity constructors for one to five entries in read-only and mutable
 * forms. The read-only variants return the same mutable instance typed as LongKeyMap. Entries are
 * set in argument order.
 */
package unnamed

/**
 * One shared zero-capacity map backs both empty helpers, so an entry added to it through a cast
 * would show up for every caller of either helper.
 */
@JvmField
val EMPTY_MAP = MutableLongKeyMap<Any>(0)

/**
 * The capacity goes straight to the constructor, and builderAction runs on the new map before it
 * is returned typed as LongKeyMap.
 */
inline fun <V> buildLongObjectMapWithCapacity(
    initialCapacity: Int,
    builderAction: MutableLongKeyMap<V>.() -> Unit
): LongKeyMap<V> = MutableLongKeyMap<V>(initialCapacity).apply(builderAction)

inline fun <V> buildLongObjectMap(
    builderAction: MutableLongKeyMap<V>.() -> Unit
): LongKeyMap<V> = MutableLongKeyMap<V>().apply(builderAction)

/**
 * The unchecked cast holds for any V only while EMPTY_MAP stays empty, since then no value of the
 * wrong type can be read from it.
 */
@Suppress("UNCHECKED_CAST")
fun <V> emptyLongObjectMap(): LongKeyMap<V> = EMPTY_MAP as LongKeyMap<V>

/**
 * Returns the same instance as emptyLongObjectMap.
 */
@Suppress("UNCHECKED_CAST")
fun <V> emptySharedLongObjectMap(): LongKeyMap<V> = EMPTY_MAP as LongKeyMap<V>

/**
 * Uses the default-capacity constructor and sets the single entry.
 */
fun <V> longObjectMapOfOne(key1: Long, value1: V): LongKeyMap<V> {
    val map = MutableLongKeyMap<V>()
    map.set(key1, value1)
    return map
}

fun <V> longObjectMapOfTwo(key1: Long, value1: V,key2: Long, value2: V): LongKeyMap<V> {
    val map = MutableLongKeyMap<V>()
    map.set(key1, value1)
    map.set(key2, value2)
    return map
}

fun <V> longObjectMapOfThree(key1: Long, value1: V, key2: Long, value2: V, key3: Long, value3: V): LongKeyMap<V> {
    val map = MutableLongKeyMap<V>()
    map.set(key1, value1)
    map.set(key2, value2)
    map.set(key3, value3)
    return map
}

fun <V> longObjectMapOfFour(
    key1: Long, value1: V, key2: Long, value2: V, key3: Long, value3: V, key4: Long, value4: V
): LongKeyMap<V> {
    val map = MutableLongKeyMap<V>()
    map.set(key1, value1)
    map.set(key2, value2)
    map.set(key3, value3)
    map.set(key4, value4)
    return map
}

fun <V> longObjectMapOfFive(
    key1: Long, value1: V, key2: Long, value2: V, key3: Long, value3: V, key4: Long, value4: V,
    key5: Long, value5: V
): LongKeyMap<V> {
    val map = MutableLongKeyMap<V>()
    map.set(key1, value1)
    map.set(key2, value2)
    map.set(key3, value3)
    map.set(key4, value4)
    map.set(key5, value5)
    return map
}

/**
 * The mutable variants mirror the read-only ones but keep the MutableLongKeyMap type, so callers
 * can go on adding entries.
 */
fun <V> mutableLongObjectMapOf(): MutableLongKeyMap<V> = MutableLongKeyMap()

fun <V> mutableLongObjectMapOfOne(key1: Long, value1: V): MutableLongKeyMap<V> {
    val map = MutableLongKeyMap<V>()
    map.set(key1, value1)
    return map
}

fun <V> mutableLongObjectMapOfTwo(key1: Long, value1: V,key2: Long, value2: V): MutableLongKeyMap<V> {
    val map = MutableLongKeyMap<V>()
    map.set(key1, value1)
    map.set(key2, value2)
    return map
}

fun <V> mutableLongObjectMapOfThree(key1: Long, value1: V, key2: Long, value2: V, key3: Long, value3: V): MutableLongKeyMap<V> {
    val map = MutableLongKeyMap<V>()
    map.set(key1, value1)
    map.set(key2, value2)
    map.set(key3, value3)
    return map
}

fun <V> mutableLongObjectMapOfFour(
    key1: Long, value1: V, key2: Long, value2: V, key3: Long, value3: V, key4: Long, value4: V
): MutableLongKeyMap<V> {
    val map = MutableLongKeyMap<V>()
    map.set(key1, value1)
    map.set(key2, value2)
    map.set(key3, value3)
    map.set(key4, value4)
    return map
}

fun <V> mutableLongObjectMapOfFive(
    key1: Long, value1: V, key2: Long, value2: V, key3: Long, value3: V, key4: Long, value4: V,
    key5: Long, value5: V
): MutableLongKeyMap<V> {
    val map = MutableLongKeyMap<V>()
    map.set(key1, value1)
    map.set(key2, value2)
    map.set(key3, value3)
    map.set(key4, value4)
    map.set(key5, value5)
    return map
}
