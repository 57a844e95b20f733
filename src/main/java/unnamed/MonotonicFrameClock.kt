package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import app.crypto.StringDecoder

/** The [FrameClock] of this context; throws [IllegalStateException] when there is none. */
@ExperimentalFrameClockApi
val CoroutineContext.monotonicFrameClock: FrameClock
    get() = this[FrameClock.Key] ?: error(StringDecoder.decode("PVCVOz"))

/**
 * Suspends until a new frame is requested and then calls [onFrame] with the frame time in
 * milliseconds, using the [FrameClock] of the current coroutine context.
 *
 * @see FrameClock
 */
public suspend fun <R> withFrameMillis(onFrame: (Long) -> R) =
    coroutineContext.monotonicFrameClock.withFrameNanos { onFrame(it / 1_000_000L) }

/**
 * Suspends until a new frame is requested on this clock and then calls [onFrame] with the frame
 * time in milliseconds.
 *
 * @see FrameClock
 * @see withFrameMillis
 */
public suspend inline fun <R> FrameClock.withFrameMillisOn(crossinline onFrame: (Long) -> R): R =
    withFrameNanos {
        // Integer division drops the sub-millisecond part, e.g. 16_999_999 ns becomes 16 ms.
        // Because onFrame is crossinline, it runs inside the frame callback and cannot return from
        // the caller.
        onFrame(it / 1_000_000L)
    }

/**
 * Suspends until a new frame is requested and then calls [onFrame] with the frame time in
 * nanoseconds, using the [FrameClock] of the current coroutine context.
 *
 * @see FrameClock
 * @see withFrameMillis
 */
public suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R =
    coroutineContext.monotonicFrameClock.withFrameNanos(onFrame)
