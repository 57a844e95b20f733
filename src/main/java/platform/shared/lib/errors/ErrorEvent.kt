package platform.shared.lib.errors

/** An error to report, with its message. */
class ErrorEvent(message: String) : RuntimeException(message)
