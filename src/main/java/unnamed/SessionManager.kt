package unnamed

/**
 * Starts the session of the user whom the login just authenticated.
 */
class SessionManager(private val sessionStore: SessionStore) {
    fun startSession() {
        sessionStore.saveCompanyId(sessionStore.currentAuth().companyId)
    }
}
