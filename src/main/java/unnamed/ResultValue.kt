/*
 * Wraps a ContextValue as a keyed element whose key is its companion.
 */
package unnamed

class ResultValue(val value: ContextValue) : KeyedContext.KeyHolder {
    override val key: KeyedContext.Key<*>
        get() = Companion

    companion object : KeyedContext.Key<ResultValue>
}
