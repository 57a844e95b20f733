package unnamed

import android.content.Context

/**
 * The SessionStore kept in the shared preferences "user_session": the way the user last signed
 * in under "login_source", the traveller's company under "company_name" and "company_id".
 */
class SessionPreferences(context: Context) : SessionStore {

    private val preferences = context.getSharedPreferences("user_session", Context.MODE_PRIVATE)

    override fun saveLoginSource(source: String) {
        preferences.edit().putString("login_source", source).apply()
    }

    override fun currentCompany(): String? = preferences.getString("company_name", null)

    override fun getCompanyId(): Int = preferences.getInt("company_id", -1)
}
