/*
 * Implements Fj3 with two builders that receive a full log entry (level, message, error data,
 * attributes, tags, timestamp, thread, context, user, account and network details) and discard all
 * of it, so no event ever reaches the caller.
 */
package unnamed

// No-op generator: never produces a log event.
class LogEventFactory : Fj3 {
    /**
     * Returns null for every input; the Throwable and the thread list are ignored.
     */
    override fun a(
        level: Int,
        message: String,
        throwable: Throwable?,
        attributes: Map<String, Any?>,
        tags: Set<String>,
        timestamp: Long,
        threadName: String,
        datadogContext: PU0,
        attachNetworkInfo: Boolean,
        loggerName: String,
        bundleWithTraces: Boolean,
        bundleWithRum: Boolean,
        userInfo: fx6?,
        accountInfo: v5?,
        networkInfo: yR3?,
        threads: List<hZ5>
    ): Aj3? {
        return null
    }

    /**
     * Takes the error as separate kind, message and stack strings instead of a Throwable, and
     * likewise returns null for every input.
     */
    override fun b(
        level: Int,
        message: String,
        errorKind: String?,
        errorMessage: String?,
        errorStack: String?,
        attributes: Map<String, Any?>,
        tags: Set<String>,
        timestamp: Long,
        threadName: String,
        datadogContext: PU0,
        attachNetworkInfo: Boolean,
        loggerName: String,
        bundleWithTraces: Boolean,
        bundleWithRum: Boolean,
        userInfo: fx6?,
        accountInfo: v5?,
        networkInfo: yR3?
    ): Aj3? {
        return null
    }
}
