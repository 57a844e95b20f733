/*
 * Connects a coroutine job to a Subscriber: a completed value goes to onSuccess and a cancellation
 * cause goes to tryOnError. Any error the subscriber declines, or throws while handling, is sent
 * to CoroutineExceptions.handle with the job's context.
 */
package unnamed

class SubscriberCoroutine<T>(
    parentContext: CoroutineContextHolder,
    val subscriber: Subscriber<T>
) : AbstractJob<T>(parentContext, false, true) {

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        try {
            if (subscriber.tryOnError(cause)) {
                return
            }
        } catch (t: Throwable) {
            // A failure inside tryOnError is attached to the original cause as suppressed, and the
            // cause then falls through to the handler.
            ThrowableUtils.addSuppressed(cause, t)
        }
        CoroutineExceptions.handle(cause, context)
    }

    override fun onCompleted(value: T) {
        try {
            subscriber.onSuccess(value)
        } catch (e: Throwable) {
            CoroutineExceptions.handle(e, context)
        }
    }
}
