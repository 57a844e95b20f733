/*
 * Migration step that either runs a parameterised SQL statement on the database or sets a boolean
 * flag in private shared preferences, depending on the end version.
 */
package unnamed

import android.content.Context
import pO6qW1.n2Q3F1.xDj3n4

class ContextAwareMigration(
    val mContext: Context,
    startVersion: Int,
    endVersion: Int
) : DatabaseMigration(startVersion, endVersion) {
    override fun onMigrate(db: SQLiteDatabaseLike) {
        // End versions of 10 and above get the SQL statement, and lower ones get the preference
        // flag.
        if (endVersion >= 10) {
            db.execSql(
                xDj3n4.tt2kM4("PVCdEx"),
                arrayOf<Any>(xDj3n4.tt2kM4("PVCdE9"), 1)
            )
        } else {
            mContext.getSharedPreferences(xDj3n4.tt2kM4("PVCdEu"), Context.MODE_PRIVATE)
                .edit()
                .putBoolean(xDj3n4.tt2kM4("PVCdE9"), true)
                .apply()
        }
    }
}
