/*
 * Each function returns a fixed sentinel value, unchecked-cast to ValuePolicy of the requested
 * type.
 */
package unnamed

@Suppress("UNCHECKED_CAST")
inline fun <T> emptyStateFlow(): ValuePolicy<T> = NoEquivalence as ValuePolicy<T>

@Suppress("UNCHECKED_CAST")
inline fun <T> emptyEventFlow(): ValuePolicy<T> = EmptyEventSentinel as ValuePolicy<T>

@Suppress("UNCHECKED_CAST") inline fun <T> emptyFlow(): ValuePolicy<T> = EmptyFlowSentinel as ValuePolicy<T>
