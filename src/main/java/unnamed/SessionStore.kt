/*
 * Plain getters apart from saveLoginSource; none returns a stream, so each reads the current value
 * at call time.
 */
package unnamed

import com.dravavo.app.entity.AuthResponse

/**
 * What is kept of the way the user last signed in, and the session that the sign-in started.
 */
interface SessionStore {
    fun saveLoginSource(source: String)

    /** The signed-in traveller's company; null when there is none. */
    fun currentCompany(): String?

    /** The signed-in traveller's company id; -1 when there is none. */
    fun getCompanyId(): Int

    fun isLoggedIn(): Boolean

    /**
     * Non-null by type, so an implementation with no session has to throw; check isLoggedIn first.
     */
    fun currentAuth(): AuthResponse
}
