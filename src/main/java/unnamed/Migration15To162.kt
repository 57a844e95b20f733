/*
 * Upgrades the database schema from version 15 to 16 by running a fixed list of encoded statements
 * on the connection. Each statement is decoded just before it is issued.
 */
package unnamed

import crypto.strings.StringDecoder

public class Migration15To16 : DatabaseMigration(
   fromVersion = 15,
   toVersion = 16,
) {

   override fun migrate(connection: DatabaseConnection) {
      // Statements are issued one after another in the order written here.
      connection.execute(StringDecoder.decode("PVCMb8"))
      connection.execute(StringDecoder.decode("PVCMbe"))
      connection.execute(StringDecoder.decode("PVCMbn"))
      connection.execute(StringDecoder.decode("PVCMbS"))
      connection.execute(StringDecoder.decode("PVCMbE"))
      connection.execute(StringDecoder.decode("PVCMbd"))
      connection.execute(StringDecoder.decode("PVCMb2"))
      connection.execute(StringDecoder.decode("PVCMbf"))
      connection.execute(StringDecoder.decode("PVCMb9"))
      connection.execute(StringDecoder.decode("PVCMbx"))
      connection.execute(StringDecoder.decode("PVCMbu"))

      // This statement goes through runStatement instead of execute, between the two execute
      // groups.
      connection.runStatement(StringDecoder.decode("PVCMbI"))

      // Infix form of the same execute call used above.
      connection execute StringDecoder.decode("PVCMb3")
      connection execute StringDecoder.decode("PVCMb1")
   }
}
