/*
 * A Room delete-or-update adapter for ParticipantChangedEntity whose statement is keyed on the
 * entity's unitId.
 */
package unnamed

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import crypto.strings.StringDecoder

public class OperationAdapter :
  EntityDeleteOrUpdateAdapter<ParticipantChangedEntity>() {

  override fun createQuery(): String {
    return StringDecoder.decode("PVCM6b")
  }

  override fun bind(statement: SQLiteStatement, entity: ParticipantChangedEntity) {
    // Only parameter 1 is bound, so the query may hold just one placeholder.
    statement.bindLong(1, entity.unitId)
  }
}
