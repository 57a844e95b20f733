package shared.core.runtime.errors

/** A state that is reported to the error log rather than thrown. */
class ReportedException(message: String) : Exception(message)
