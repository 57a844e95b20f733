/*
 * Holds the status string of a forgot-password answer.
 */
package unnamed

class ForgotPasswordResponse {
    var status: String? = null
}
