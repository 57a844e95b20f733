/*
 * Reads and writes its few keys directly and leaves the live session to the AuthManager, which is
 * fetched from the application component on every call rather than kept.
 */
package unnamed

import android.content.Context
import com.dravavo.app.entity.AuthResponse
import com.dravavo.app.manager.AuthManager
import com.dravavo.app.manager.DravavoApplication

/**
 * The SessionStore kept in the shared preferences "user_session": the way the user last signed
 * in under "login_source", the traveller's company under "company_name" and "company_id"; the
 * session itself is the app's AuthManager's.
 */
class SessionPreferences(context: Context) : SessionStore {

    /**
     * Falls back to the given context when it has no application context; the application one
     * outlives any screen passed in.
     */
    private val appContext = context.applicationContext ?: context

    private val preferences = context.getSharedPreferences("user_session", Context.MODE_PRIVATE)

    override fun saveLoginSource(source: String) {
        preferences.edit().putString("login_source", source).apply()
    }

    override fun currentCompany(): String? = preferences.getString("company_name", null)

    override fun getCompanyId(): Int = preferences.getInt("company_id", -1)

    override fun isLoggedIn(): Boolean = authManager().isLoggedIn

    /**
     * With no session, checkNotNull throws IllegalStateException with this message; check
     * isLoggedIn first.
     */
    override fun currentAuth(): AuthResponse = checkNotNull(authManager().authResponse) { "No user is signed in" }

    private fun authManager(): AuthManager = DravavoApplication.getComponent(appContext).authManager
}
