package unnamed

/**
 * Filter over components of type [T].
 */
public interface ComponentFilter<T> {
    /**
     * Determines if the given component passes the filter.
     */
    fun accept(component: T): Boolean

    /**
     * Label for the given component, or null when it has none.
     */
    fun label(component: T): String?
}
