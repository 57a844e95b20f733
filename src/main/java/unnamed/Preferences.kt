/*
 * Reads the stored company name from the user_session preferences, and answers only for the
 * company id stored with it.
 */
package unnamed

import android.content.Context

/**
 * The user's stored details: the name of the company that the session's company id names.
 */
class Preferences(context: Context) {

    private val preferences = context.getSharedPreferences("user_session", Context.MODE_PRIVATE)

    /** The company's name, or "" when the stored company is another one or has no name. */
    fun getCompanyName(companyId: Int): String =
        if (preferences.getInt("company_id", -1) == companyId) preferences.getString("company_name", null) ?: "" else ""
}
