/*
 * Adapts an Android Handler into a coroutine dispatcher that also serves delays and timeouts by
 * posting Runnables to it. Whenever a post returns false, dispatchFallback cancels the coroutine
 * context and hands the block to Dispatchers.Main. Each instance is linked to an immediate twin,
 * and the two differ only in whether a call made on the handler's own looper skips dispatch.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import crypto.strings.StringDecoder
import java.util.concurrent.CancellationException

// Longest delay handed to Handler.postDelayed; longer delays are clamped to it.
private const val MAX_DELAY = Long.MAX_VALUE / 2

/**
 * Dispatches execution onto the specified [handler].
 */
internal class HandlerContext private constructor(
    private val handler: Handler,
    private val name: String?,
    private val invokeImmediately: Boolean,
) : HandlerDispatcher(), Delay {

    constructor(handler: Handler, name: String? = null) : this(handler, name, false)

    /**
     * The non-immediate instance creates its twin with invokeImmediately set to true, and that
     * twin returns itself, so the chain stops after one extra object.
     */
    override val immediate: HandlerContext = if (invokeImmediately) {
        this
    } else {
        HandlerContext(handler, name, true)
    }

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        if (!handler.post(block)) {
            dispatchFallback(context, block)
        }
    }

    private fun dispatchFallback(context: CoroutineContext, block: Runnable) {
        // The context is cancelled before the block reaches Main, so the coroutine resumes there
        // already cancelled.
        context.cancel(CancellationException(StringDecoder.decode("PVCuot") + this + StringDecoder.decode("PVCuoj")))
        Dispatchers.Main.dispatch(context, block)
    }

    override fun isDispatchNeeded(context: CoroutineContext): Boolean {
        // Non-immediate contexts always dispatch; immediate ones dispatch only off the handler's
        // looper, for example when Looper.myLooper() is null on a plain thread.
        return !invokeImmediately || Looper.myLooper() != handler.looper
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val block = Runnable {
            with(continuation) { resumeUndispatched(Unit) }
        }
        // A delay of Long.MAX_VALUE is clamped to Long.MAX_VALUE / 2, leaving headroom when
        // postDelayed adds it to the current uptime.
        if (handler.postDelayed(block, timeMillis.coerceAtMost(MAX_DELAY))) {
            // Removing the callback on cancellation stops a cancelled delay from resuming the
            // continuation later.
            continuation.invokeOnCancellation {
                handler.removeCallbacks(block)
            }
        } else {
            dispatchFallback(continuation.context, block)
        }
    }

    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle {
        if (handler.postDelayed(block, timeMillis.coerceAtMost(MAX_DELAY))) {
            return object : DisposableHandle {
                override fun dispose() {
                    handler.removeCallbacks(block)
                }
            }
        }
        dispatchFallback(context, block)
        return NonDisposableHandle
    }

    override fun toString(): String = toStringInternalImpl() ?: run {
      val str = name ?: handler.toString()
      if (invokeImmediately) str + StringDecoder.decode("PVCuo7") else str
    }

    override fun equals(other: Any?): Boolean = other is HandlerContext &&
      other.handler === handler && other.invokeImmediately == invokeImmediately

    /**
     * Mirrors equals by combining the handler's identity hash with the Boolean hash constants 1231
     * and 1237 for the immediate flag.
     */
    override fun hashCode(): Int = System.identityHashCode(handler) xor if (invokeImmediately) 1231 else 1237
}
