/*
 * Wraps a boolean as a keyed context element whose key is always FlagKey.
 */
package unnamed

class FlagElement(val flag: Boolean) : KeyedContext.KeyHolder {
    companion object FlagKey : KeyedContext.Key<FlagElement>

    override val key: KeyedContext.Key<*> get() = FlagKey
}
