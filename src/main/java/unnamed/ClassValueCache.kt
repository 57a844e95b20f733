package unnamed

/**
 * Base for a cache of values keyed by [Class].
 */
public abstract class ClassValueCache<V : Any> {
    /**
     * Computes the value for the given [key].
     */
    public abstract fun computeValue(key: Class<*>): V

    /**
     * Invalidates all existing values in the cache.
     */
    public abstract fun invalidate()
}
