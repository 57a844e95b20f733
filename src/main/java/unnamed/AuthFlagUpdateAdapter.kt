/*
 * Supplies the update statement for a session's auth flag and binds that flag to placeholder 1 as
 * 1 or 0.
 */
package unnamed

import crypto.strings.StringDecoder

internal class AuthFlagUpdateAdapter : EntityDeletionOrUpdateAdapter<SessionEntity>() {
  public override fun createQuery(): String = StringDecoder.decode("PVCVkP")

  public override fun bind(statement: SQLiteStatement, entity: SessionEntity) {
    statement.bindLong(1, if (entity.isAuthenticated) 1L else 0L)
  }
}
