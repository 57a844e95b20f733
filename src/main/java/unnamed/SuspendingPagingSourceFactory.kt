/*
 * Wraps a paged-source factory so it can run directly on the caller's thread, or through create on
 * the IO dispatcher.
 */
package unnamed

import kotlinx.coroutines.withContext

class SuspendingPagingSourceFactory<Key : Any, Value : Any>(
    private val dispatcher: IoDispatcher,
    private val delegate: () -> PagedSource<Key, Value>
) : () -> PagedSource<Key, Value> {

    override fun invoke(): PagedSource<Key, Value> {
        return delegate()
    }

    /**
     * Creates a [PagedSource] by calling [delegate] on [dispatcher].
     */
    suspend fun create() = withContext(dispatcher) { delegate() }
}
