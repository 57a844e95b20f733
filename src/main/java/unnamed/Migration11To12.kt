/*
 * Moves a database from schema version 11 to 12 by running ten encoded SQL statements in a fixed
 * order on the connection and then notifying a migration callback.
 */
package unnamed

import app.crypto.StringDecoder

/** Migrates the database from version 11 to version 12. */
public class Migration11To12 : DatabaseMigration(11, 12) {
  private val migrationCallback: MigrationCallback = MigrationCallbackImpl(0)

  override fun migrate(connection: DatabaseConnection) {
    // Statements run one after another. An exception from any of them stops the rest and skips the
    // callback below.
    MigrationExecutor.execSql(connection, StringDecoder.decode("PVCTyK"))
    MigrationExecutor.execSql(connection, StringDecoder.decode("PVCTy4"))
    MigrationExecutor.execSql(connection, StringDecoder.decode("PVCTys"))
    MigrationExecutor.execSql(connection, StringDecoder.decode("PVCTyo"))
    MigrationExecutor.execSql(connection, StringDecoder.decode("PVCTy5"))
    MigrationExecutor.execSql(connection, StringDecoder.decode("PVCTyc"))
    MigrationExecutor.execSql(connection, StringDecoder.decode("PVCTyt"))
    MigrationExecutor.execSql(connection, StringDecoder.decode("PVCTyj"))
    MigrationExecutor.execSql(connection, StringDecoder.decode("PVCTy7"))
    MigrationExecutor.execSql(connection, StringDecoder.decode("PVCTyv"))
    migrationCallback.onMigrated(connection)
  }
}
