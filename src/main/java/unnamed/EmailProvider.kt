/*
 * Returns the address only when the user id matches the signed-in auth response's. For another
 * user, or with no auth response, it returns an empty string; findEmail gives the same result.
 */
package unnamed

import com.dravavo.app.manager.AuthManager

/** The e-mail address of a user of the session: the signed-in user's (empty for another user, or none). */
class EmailProvider(private val authManager: AuthManager) {
    fun getEmail(userId: Int): String =
        authManager.authResponse?.takeIf { it.userId == userId }?.email.orEmpty()

    fun findEmail(userId: Int): String = getEmail(userId)
}
