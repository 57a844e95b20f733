/*
 * Exposes one ModifierLocalProvider as a read-only single-entry map: containsKey matches only its
 * key by identity, lookups return its value, and setModifierLocal always throws. Reassigning
 * element changes both.
 */
package unnamed

import crypto.StringDecoder

internal class ModifierLocalNode(
    var element: ModifierLocalProvider<*>
) : ModifierLocalMap() {
    override fun containsKey(key: ModifierLocal<*>): Boolean = key === element.key
    @Suppress("UNCHECKED_CAST")
    override fun <T> getModifierLocal(key: ModifierLocal<T>): T? {
        if (key !== element.key) {
            Diagnostics.log(StringDecoder.decode("PVCIuk"))
        }
        return element.value as T
    }

    override fun <T> setModifierLocal(key: ModifierLocal<T>, value: T) {
        throw IllegalStateException(StringDecoder.decode("PVCIuH"))
    }
}
