package unnamed

/**
 * Starts the session of the user whom the password login just authenticated: the way the user
 * signed in is kept, as the SSO login keeps its own.
 */
class SessionManager(private val sessionStore: SessionStore) {
    fun startSession() {
        sessionStore.saveLoginSource(LOGIN_SOURCE_PASSWORD)
    }

    private companion object {
        const val LOGIN_SOURCE_PASSWORD = "password"
    }
}
