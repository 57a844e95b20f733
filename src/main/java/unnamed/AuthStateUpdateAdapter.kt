/*
 * Supplies the statement for applying a SessionState: the authenticated flag, as 1 or 0, fills
 * placeholders 1 and 3, and lastEventId fills placeholder 2.
 */
package unnamed

import crypto.strings.StringDecoder

internal class AuthStateUpdateAdapter : EntityDeletionOrUpdateAdapter<SessionState>() {
  public override fun createQuery(): String = StringDecoder.decode("PVC2wy")

  public override fun bind(statement: SQLiteStatement, entity: SessionState) {
    statement.bindLong(1, if (entity.authenticated) 1L else 0L)
    statement.bindText(2, entity.lastEventId)
    statement.bindLong(3, if (entity.authenticated) 1L else 0L)
  }
}
