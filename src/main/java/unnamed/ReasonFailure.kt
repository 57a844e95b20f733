/*
 * Closed set of failures, each carrying a reason string.
 */
package unnamed

sealed class ReasonFailure(val reason: String) : Failure
