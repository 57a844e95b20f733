/*
 * Builds an Hm3 from lambdas rather than a named subclass: the returned object forwards p to
 * sizeOf, a to create and c to onEntryRemoved.
 */
package unnamed

const val MAX_INT = Int.MAX_VALUE.toLong()

/**
 * By default each entry counts as size 1, create returns null and removals do nothing.
 */
public inline fun <K : Any, V : Any> lruCache(
    maxSize: Int,
    crossinline sizeOf: (key: K, value : V) -> Int = { _, _ -> 1 },
    crossinline create: (key: K) -> V? = { null },
    crossinline onEntryRemoved: (evicted: Boolean, key: K, oldValue : V, newValue : V?) -> Unit = { _, _, _, _ -> }): Hm3<K, V> {
    return object : Hm3<K, V>(maxSize) {
        override fun p(key: K, value: V) = sizeOf(key, value)
        override fun a(key: K) = create(key)
        override fun c(evicted : Boolean, key: K, oldValue: V, newValue: V?) {
            onEntryRemoved(evicted, key, oldValue, newValue)
        }
    }
}
