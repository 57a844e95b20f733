package unnamed

/**
 * Lazy with a lock providing thread-safeness in multiple threads.
 *
 * It exposes a `get(P)` function for creation of a [T] object, where [initializer] is called with the [P] parameter.
 */
class SynchronizedLazy<P, T>(
    private var initializer: ((P) -> T)?,
) {
    @Volatile
    private var value: Any? = UninitializedValue

    /**
     * Only the first successful call's param reaches the initializer; later params are ignored.
     */
    fun get(param: P): T {
        var value = value
        if (value === UninitializedValue) {
            synchronized(this) {
                value = this.value
                if (value === UninitializedValue) {
                    value = initializer!!(param)
                    this.value = value
                    // If the initializer throws, value stays unset and the next get retries.
                    this.initializer = null
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        return value as T
    }
}
