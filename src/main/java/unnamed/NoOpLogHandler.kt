/*
 * Implements LogHandler by ignoring every call: both methods return Unit without reading their
 * arguments, so installing it drops all log and error events.
 */
package unnamed

/**
 * Log Handler which does nothing.
 */
class NoOpLogHandler : LogHandler {
    override fun log(
        level: Int,
        message: String,
        throwable: Throwable?,
        attributes: Map<String, Any?>,
        tags: Set<String>,
        timestamp: Long?
    ) = Unit // no op

    override fun logErrorEvent(
        level: Int,
        message: String,
        errorKind: String?,
        errorMessage: String?,
        errorStacktrace: String?,
        attributes: Map<String, Any?>,
        tags: Set<String>,
        timestamp: Long?
    ) = Unit // no op
}
