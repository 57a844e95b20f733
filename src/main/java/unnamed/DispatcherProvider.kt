package unnamed

import kotlinx.coroutines.CoroutineDispatcher

interface DispatcherProvider {
    fun io(): CoroutineDispatcher

    /** The dispatcher of background work: the I/O one. */
    fun background(): CoroutineDispatcher = io()

    /** The I/O dispatcher, under the name the help centre's chat calls. */
    fun provideIo(): CoroutineDispatcher = io()
}
