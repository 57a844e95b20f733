package unnamed

import kotlinx.coroutines.CoroutineDispatcher

interface DispatcherProvider {
    fun io(): CoroutineDispatcher

    /** The dispatcher of background work: the I/O one. */
    fun background(): CoroutineDispatcher = io()
}
