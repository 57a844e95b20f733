/*
 * Pairs an error message with an error code; either may be null.
 */
package unnamed

internal data class ErrorInfo(
    val errorMessage: String?,
    val errorCode: Int?,
)
