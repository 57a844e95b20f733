/*
 * Defines an immutable, keyed set of context elements that supports lookup by key, folding over
 * the elements, removal by key and merging with plus. A single Element is a one-entry context of
 * its own. Plus folds the right-hand context into the left one, so entries with equal keys are
 * replaced and any ContinuationInterceptor is kept last.
 */
package unnamed

@SinceKotlin("1.3")
interface CoroutineContextHolder {
    public operator fun <E : CoroutineContextHolder.Element> get(key: CoroutineContextHolder.Key<E>): E?

    public fun <R> fold(initial: R, operation: (R, CoroutineContextHolder.Element) -> R): R

    public operator fun plus(context: CoroutineContextHolder): CoroutineContextHolder =
            if (context === EmptyCoroutineContext) this
            else context.fold(this) { acc, element ->
                val removed = acc.minusKey(element.key)
                if (removed === EmptyCoroutineContext) element else {
                    // keep the interceptor as the last element of the combined context
                    val interceptor = removed[ContinuationInterceptor]
                    if (interceptor == null) CombinedContext(removed, element) else {
                        val left = removed.minusKey(ContinuationInterceptor)
                        // If only the interceptor is left, the new element is paired with it
                        // directly rather than being wrapped around an empty left side.
                        if (left === EmptyCoroutineContext) CombinedContext(element, interceptor) else
                            CombinedContext(CombinedContext(left, element), interceptor)
                    }
                }
            }

    public fun minusKey(key: CoroutineContextHolder.Key<*>): CoroutineContextHolder

    interface Key<E : Element>

    /**
     * A lone element answers get, fold and minusKey by comparing against its own key only.
     */
    interface Element : CoroutineContextHolder {

        public val key: CoroutineContextHolder.Key<*>

        public override operator fun <E : CoroutineContextHolder.Element> get(key: CoroutineContextHolder.Key<E>): E? =
                @Suppress("UNCHECKED_CAST")
                if (this.key == key) this as E else null

        public override fun <R> fold(initial: R, operation: (R, CoroutineContextHolder.Element) -> R): R =
                operation(initial, this)

        public override fun minusKey(key: CoroutineContextHolder.Key<*>): CoroutineContextHolder =
                if (this.key == key) EmptyCoroutineContext else this
    }
}
