package unnamed

import kotlin.coroutines.CoroutineContext

interface FrameClock : CoroutineContext.Element {

    /**
     * Every implementation shares the companion Key, so a context holds at most one FrameClock.
     */
    override val key: CoroutineContext.Key<*>
        get() = Key

    /**
     * Suspends until the next frame and then calls [onFrame] with the frame time
     * in nanoseconds, returning its result.
     */
    suspend fun <R> withFrameNanos(onFrame: (frameTimeNanos: Long) -> R): R

    companion object Key : CoroutineContext.Key<FrameClock>
}
