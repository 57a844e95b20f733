/*
 * Upgrades a database from schema version 17 to 18 by running nine SQL statements in order on the
 * given connection, each statement's text obtained from StringDecoder at run time.
 */
package unnamed

import protection.strings.StringDecoder

internal class Migration17To18 : DatabaseMigration(17, 18) {
    override fun migrate(connection: DatabaseConnection) {
        // Nothing is caught here, so an exception from any statement propagates out of migrate and
        // the later statements do not run.
        MigrationExecutor.execSQL(connection, StringDecoder.decode("PVC1K2"))
        MigrationExecutor.execSQL(connection, StringDecoder.decode("PVC1Kf"))
        MigrationExecutor.execSQL(connection, StringDecoder.decode("PVC1K9"))
        MigrationExecutor.execSQL(connection, StringDecoder.decode("PVC1Kx"))
        MigrationExecutor.execSQL(connection, StringDecoder.decode("PVC1Ku"))
        MigrationExecutor.execSQL(connection, StringDecoder.decode("PVC1KI"))
        MigrationExecutor.execSQL(connection, StringDecoder.decode("PVC1K3"))
        MigrationExecutor.execSQL(connection, StringDecoder.decode("PVC1K1"))
        MigrationExecutor.execSQL(connection, StringDecoder.decode("PVC1KU"))
    }
}
