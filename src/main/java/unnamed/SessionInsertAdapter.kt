/*
 * Supplies the insert statement for a SessionEntity and binds its four fields in order to
 * placeholders 1 to 4, storing the boolean as 1 or 0.
 */
package unnamed

import crypto.strings.StringDecoder

internal class SessionInsertAdapter : EntityInsertionAdapter<SessionEntity>() {
  public override fun createQuery(): String = StringDecoder.decode("PVCByC")

  public override fun bind(statement: SQLiteStatement, entity: SessionEntity) {
    statement.bindText(1, entity.jwt)
    statement.bindText(2, entity.refreshToken)
    statement.bindText(3, entity.lastEventId)
    statement.bindLong(4, if (entity.isAuthenticated) 1L else 0L)
  }
}
