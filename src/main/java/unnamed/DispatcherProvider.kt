package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Only io() must be implemented; ioDispatcher, background() and provideIo() all return it under
 * other names.
 */
interface DispatcherProvider {
    fun io(): CoroutineDispatcher

    val ioDispatcher: CoroutineDispatcher
        get() = io()

    /** The dispatcher of background work: the I/O one. */
    fun background(): CoroutineDispatcher = io()

    /** The I/O dispatcher, under the name the help centre's chat calls. */
    fun provideIo(): CoroutineDispatcher = io()
}
