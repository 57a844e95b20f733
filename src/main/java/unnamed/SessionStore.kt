package unnamed

import android.content.Context

/**
 * The signed-in traveller's session as the app keeps it: the shared preferences "user_session",
 * where sign-in stores the traveller's company under "company_name" and "company_id", and the
 * way the user last signed in under "login_source".
 */
class SessionStore(context: Context) {

    private val preferences = context.getSharedPreferences("user_session", Context.MODE_PRIVATE)

    /** The traveller's company; null when no one is signed in or the company has no name. */
    fun currentCompany(): String? = preferences.getString("company_name", null)

    /** The traveller's company id; -1 when no one is signed in. */
    fun getCompanyId(): Int = preferences.getInt("company_id", -1)

    fun saveLoginSource(source: String) {
        preferences.edit().putString("login_source", source).apply()
    }
}
