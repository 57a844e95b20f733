/*
 * Keeps the login screens' username and SSO details in a private SharedPreferences file, and
 * passes every session question to AuthManager: tokens, the signed-in user and their id. The
 * stored values outlive the process, but session state is read from AuthManager on each call and
 * never cached here. saveSsoDetails and clear change only the stored part, and onAuthenticated is
 * what starts a session.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.dravavo.app.activity.login.sso.model.SSOUserDetailsResponse
import com.dravavo.app.entity.AuthResponse
import com.dravavo.app.injection.DaggerAppComponent
import com.dravavo.app.manager.AuthManager
import com.dravavo.app.manager.DravavoApplication

/**
 * What the login screens keep: the last username and the SSO details found for it; and the
 * session that a sign-in starts.
 */
class BookingProvider(context: Context, private val authManager: AuthManager) {
    /**
     * Opened once per instance; MODE_PRIVATE keeps the file to this app.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    val existingUserName: String?
        get() = savedUsername()

    fun savedUsername(): String? = prefs.getString(KEY_USERNAME, null)

    /**
     * Parsed again from the stored JSON on every call; nothing is cached.
     */
    fun savedSsoDetails(): SSOUserDetailsResponse? =
        JsonExtras.read(prefs.getString(KEY_SSO_DETAILS, null), SSOUserDetailsResponse::class.java)

    /** The email the details were found for becomes the saved username. */
    fun saveSsoDetails(details: SSOUserDetailsResponse, email: String?) {
        // One editor, so the details and the username are committed together; apply() updates
        // memory at once and writes to disk in the background.
        val editor = prefs.edit()
        editor.putString(KEY_SSO_DETAILS, JsonExtras.write(details))
        // A null email keeps whatever username was saved before.
        if (email != null) {
            editor.putString(KEY_USERNAME, email)
        }
        editor.apply()
    }

    /** Drops the saved SSO details. */
    fun clear() {
        // Only the SSO details go; the saved username stays for the next login.
        prefs.edit().remove(KEY_SSO_DETAILS).apply()
    }

    /**
     * Starts the session by handing the response to AuthManager; nothing is written to this
     * class's preferences.
     */
    fun onAuthenticated(authResponse: AuthResponse) {
        authManager.onAuthenticated(authResponse)
    }

    /** The signed-in user's access token, or null when nobody is signed in. */
    fun authToken(): String? = authManager.authResponse?.accessToken

    /** The access token, for a chain of calls; fails when nobody is signed in. */
    fun getAccessToken(): io.reactivex.Single<String> = io.reactivex.Single.fromCallable {
        // Runs at subscription rather than when the Single is built, so the sign-in state is read
        // late and a missing token reaches the chain as onError.
        authToken() ?: throw travel.mobile.app.exception.AuthenticationException("Nobody is signed in")
    }

    /** The back end's tokens carry no expiry: a token stays good until the user signs out. */
    fun isTokenExpired(): Boolean = false

    /** Without a refresh service the only way to a new token is to sign in again. */
    fun renewToken(token: String?): Nothing =
        throw travel.mobile.app.exception.AuthenticationException("The session can't be renewed; sign in again")

    /** The signed-in user, as the car search sends it. */
    fun currentAuth(): AuthResponse = currentUser()

    /**
     * Throws IllegalStateException with this message when AuthManager holds no response.
     */
    fun currentUser(): AuthResponse = checkNotNull(authManager.authResponse) { "No user is signed in" }

    /** The signed-in traveller's user id. */
    fun travelerId(): Int = authManager.currentUserId

    /**
     * The function and the property both read AuthManager on every access, so they always agree.
     */
    fun currentUserId(): Int = authManager.currentUserId

    val currentUserId: Int get() = authManager.currentUserId

    /** The signed-in user's profile (whether they arrange trips for others). */
    val userProfile: AuthResponse get() = currentUser()

    /** Whether the user's company asks for a meeting for each trip (the remote configuration's meetingRequired). */
    fun requiresMeeting(): Boolean =
        (DravavoApplication.getComponent() as DaggerAppComponent).remoteConfig.getServiceUrl("meetingRequired").toBoolean()

    /**
     * These names key data already saved on the device; renaming one leaves what was saved under
     * the old name unread.
     */
    private companion object {
        const val PREFS = "login_store"
        const val KEY_USERNAME = "username"
        const val KEY_SSO_DETAILS = "sso_details"
    }
}
