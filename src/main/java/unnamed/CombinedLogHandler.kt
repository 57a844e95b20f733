/*
 * Forwards every log and logError call, with all arguments unchanged, to each handler given at
 * construction, so several LogHandler sinks receive the same entry; with no handlers a call does
 * nothing.
 */
package unnamed

/** A [LogHandler] composed of multiple [handlers] */
public class CombinedLogHandler(vararg val handlers: LogHandler) : LogHandler {

  override fun log(
    level: Int,
    message: String,
    throwable: Throwable?,
    attributes: Map<String, Any>,
    tags: Set<String>,
    timestamp: Long?
  ) {
    // Handlers run in constructor order, and an exception from one stops the later handlers from
    // receiving this entry.
    handlers.forEach { it.log(level, message, throwable, attributes, tags, timestamp) }
  }

  override fun logError(
    level: Int,
    message: String,
    errorKind: String?,
    errorMessage: String?,
    errorStacktrace: String?,
    attributes: Map<String, Any>,
    tags: Set<String>,
    timestamp: Long?
  ) {
    handlers.forEach {
      it.logError(
        level,
        message,
        errorKind,
        errorMessage,
        errorStacktrace,
        attributes,
        tags,
        timestamp
      )
    }
  }
}
