/*
 * Wraps an Int as a login state, with four named constants and a readable string for each.
 */
package unnamed

import crypto.strings.StringDecoder

@JvmInline
value class LoginState(
    private val value: Int
) {
    override fun toString(): String {
        // Matches on the wrapped value, so NONE and any unnamed value, such as LoginState(7), both
        // fall to the else text.
        return when (this) {
            ACTIVE -> StringDecoder.decode("PVC3t0")
            PENDING -> StringDecoder.decode("PVC3t6")
            FAILED -> StringDecoder.decode("PVC3tr")
            else -> StringDecoder.decode("PVC3tD")
        }
    }

    companion object {
        val NONE: LoginState = LoginState(0)

        val ACTIVE: LoginState = LoginState(1)

        val PENDING: LoginState = LoginState(2)

        val FAILED: LoginState = LoginState(3)
    }
}
