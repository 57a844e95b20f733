package unnamed

import android.database.sqlite.SQLiteDatabase

/**
 * Holds a database that can be retrieved and closed.
 */
interface DatabaseHolder {

    /**
     * Returns the raw [SQLiteDatabase], if any.
     */
    val database: SQLiteDatabase?

    /**
     * Release / close the database
     */
    fun close()
}
