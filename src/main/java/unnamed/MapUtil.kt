/*
 * Adds a map lookup that tells a missing key apart from a stored null, plus wrappers that attach a
 * default-value function.
 */
package unnamed

import crypto.strings.StringDecoder
import java.util.NoSuchElementException

@JvmName("getOrImplicitDefaultNullable")
@PublishedApi
internal fun <K, V> Map<K, V>.getOrImplicitDefaultNullable(key: K): V {
    // Maps that already have a default answer through it instead of throwing.
    if (this is MutableMapWithDefault<K, V>) return this.getOrImplicitDefault(key)
    val value = get(key)
    // A null result only throws when the key is actually absent, so a stored null is returned as
    // is.
    if (value == null && !containsKey(key)) {
        throw NoSuchElementException(StringBuilder(StringDecoder.decode("PVC9Ke")).append(key).append(StringDecoder.decode("PVC9Kn")).toString())
    }
    @Suppress("UNCHECKED_CAST")
    return value as V
}

fun <K, V> Map<K, V>.withDefault(defaultValue: (K) -> V): Map<K, V> {
    // Unwraps to the base map first, so the new default replaces the old one instead of wrapping
    // it.
    if (this is MutableMapWithDefault<K, V>) return this.getBaseMap().withDefault(defaultValue)
    return MapWithDefault(this, defaultValue)
}

@JvmName("withDefaultMutable")
fun <K, V> MutableMap<K, V>.withDefaultMutable(defaultValue: (K) -> V): MutableMap<K, V> {
    if (this is MutableDefaultMap<K, V>) return this.getBaseMap().withDefaultMutable(defaultValue)
    return MutableMapWithDefaultImpl(this, defaultValue)
}
