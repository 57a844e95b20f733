package com.dravavo.app.entity

/**
 * The error body of a failed login or password call.
 */
class LoginError {
    var errorCode: String? = null

    /** The message for the user. */
    var error: String? = null

    /** The message is to be shown as an alert rather than under the form. */
    var alert: Boolean = false

    /** The code reports a request that was taken, such as a reset email already sent. */
    var success: Boolean = false
}
