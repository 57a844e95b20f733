/*
 * Supplies a statement that writes a whole SessionEntity: it binds the four fields to placeholders
 * 1 to 4, then binds the authenticated flag again at placeholder 5.
 */
package unnamed

import crypto.strings.StringDecoder

internal class SessionUpsertAdapter : EntityDeletionOrUpdateAdapter<SessionEntity>() {
  public override fun createQuery(): String =
      StringDecoder.decode("PVCR9T")

  public override fun bind(statement: SQLiteStatement, entity: SessionEntity) {
    statement.bindText(1, entity.jwt)
    statement.bindText(2, entity.refreshToken)
    statement.bindText(3, entity.lastEventId)
    statement.bindLong(4, if (entity.isAuthenticated) 1L else 0L)
    statement.bindLong(5, if (entity.isAuthenticated) 1L else 0L)
  }
}
