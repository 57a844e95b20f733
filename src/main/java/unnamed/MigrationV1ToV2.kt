/*
 * Moves a database from schema version 1 to 2 by running five statements through MigrationExecutor
 * on the given connection, in the listed order.
 */
package unnamed

import crypto.strings.StringDecoder

class MigrationV1ToV2 : DatabaseMigration(1, 2) {
    
    override fun migrate(connection: SQLiteConnection) {
        MigrationExecutor.execute(connection, StringDecoder.decode("PVCHi1"))
        MigrationExecutor.execute(connection, StringDecoder.decode("PVCHiU"))
        MigrationExecutor.execute(connection, StringDecoder.decode("PVCHiM"))
        MigrationExecutor.execute(connection, StringDecoder.decode("PVCHiw"))
        MigrationExecutor.execute(connection, StringDecoder.decode("PVCHib"))
    }
}
