/*
 * Moves the schema from version 5 to 6 by running three decoded SQL statements in order.
 */
package unnamed

import protection.strings.StringDecoder

internal class Migration5To6 : Migration(5, 6) {
    override fun migrate(connection: SQLiteConnection) {
        execSQL(connection, StringDecoder.decode("PVCf7l"))
        execSQL(connection, StringDecoder.decode("PVCf7G"))
        execSQL(connection, StringDecoder.decode("PVCf7y"))
    }
}
