/*
 * Gives Room access to ParticipantChangedEntity rows. Three statement adapters bind an entity's
 * entryId, operation, displayName and unitId to the write queries, and queryEntries maps result
 * rows back into entities. Each write is a suspending call run in a writable transaction on
 * database, while the single read blocks its caller. The operation enum is stored as text through
 * two private converters, so they must stay in step with each other and with rows already stored.
 */
package unnamed

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation
import crypto.strings.StringDecoder
import kotlin.reflect.KClass

public class ParticipantChangeDao(
  public val database: RoomDatabase,
) : BaseDao() {
  /**
   * Parameters 1 to 4 carry the new column values in constructor order; parameter 5 selects the
   * row that is updated.
   */
  private val upsertAdapter: EntityDeleteOrUpdateAdapter<ParticipantChangedEntity> = object :
      EntityDeleteOrUpdateAdapter<ParticipantChangedEntity>() {
    public override fun createQuery(): String = StringDecoder.decode("PVCdZ6")

    public override fun bind(statement: SQLiteStatement, entity: ParticipantChangedEntity) {
      statement.bindText(1, entity.entryId)
      statement.bindText(2, __Operation_toDbValue(entity.operation))
      statement.bindText(3, entity.displayName)
      statement.bindLong(4, entity.unitId)
      // The row id is bound a second time as the key of the row to update
      statement.bindLong(5, entity.unitId)
    }
  }

  /**
   * Binds the same four values in the same order as upsertAdapter, with no key parameter.
   */
  private val insertAdapter: EntityInsertAdapter<ParticipantChangedEntity> = object :
      EntityInsertAdapter<ParticipantChangedEntity>() {
    public override fun createQuery(): String = StringDecoder.decode("PVCVqS")

    public override fun bind(statement: SQLiteStatement, entity: ParticipantChangedEntity) {
      statement.bindText(1, entity.entryId)
      statement.bindText(2, __Operation_toDbValue(entity.operation))
      statement.bindText(3, entity.displayName)
      statement.bindLong(4, entity.unitId)
    }
  }

  /**
   * Deletes by unitId alone, so the entity's other fields play no part.
   */
  private val deleteAdapter: EntityDeleteOrUpdateAdapter<ParticipantChangedEntity> = OperationAdapter()

  /**
   * Returns the row count reported by handle for the update keyed on unitId.
   */
  public override suspend fun upsertEntity(entity: ParticipantChangedEntity): Int =
      performSuspending(database, false, true) { _connection ->
    upsertAdapter.handle(_connection, entity)
  }

  public override suspend fun insertEntity(entity: ParticipantChangedEntity): Long =
      performSuspending(database, false, true) { _connection ->
    insertAdapter.insertAndReturnId(_connection, entity)
  }

  /**
   * Returns one row id per entity, in the order of the list.
   */
  public override suspend fun insertEntities(entities: List<ParticipantChangedEntity>): List<Long> =
      performSuspending(database, false, true) { _connection ->
    insertAdapter.insertAndReturnIdsList(_connection, entities)
  }

  public override suspend fun deleteEntity(entity: ParticipantChangedEntity): Int =
      performSuspending(database, false, true) { _connection ->
    deleteAdapter.handle(_connection, entity)
  }

  /**
   * Unlike the writes, this runs blocking and read-only outside a transaction and returns every
   * row the query yields for entryId, or an empty list when none match.
   */
  public override fun queryEntries(entryId: String): List<ParticipantChangedEntity> {
    val _sql: String = StringDecoder.decode("PVCkTm")
    return performBlocking(database, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block closes the statement even when a column lookup or the operation
      // converter throws.
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, entryId)
        // Column positions are looked up once by name before stepping, and getColumnIndexOrThrow
        // fails if the result lacks any of the four columns.
        val _columnIndexOfEntryId: Int = getColumnIndexOrThrow(_stmt, "entryId")
        val _columnIndexOfOperation: Int = getColumnIndexOrThrow(_stmt, "operation")
        val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "displayName")
        // The unitId key is read from the column of the same name.
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "unitId")
        val _result: MutableList<ParticipantChangedEntity> = mutableListOf()
        // step returns false once the last row has been read, which ends the loop.
        while (_stmt.step()) {
          val _item: ParticipantChangedEntity
          val _tmpEntryId: String
          _tmpEntryId = _stmt.getText(_columnIndexOfEntryId)
          val _tmpOperation: ParticipantChangedOperation
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfOperation)
          // Unrecognised operation text throws IllegalArgumentException here, which aborts the
          // whole query rather than skipping the row.
          _tmpOperation = __Operation_fromDbValue(_tmp)
          val _tmpDisplayName: String
          _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
          val _tmpRowId: Long
          _tmpRowId = _stmt.getLong(_columnIndexOfRowId)
          // Arguments follow the same order used when binding: entryId, operation, displayName,
          // unitId.
          _item = ParticipantChangedEntity(_tmpEntryId,_tmpOperation,_tmpDisplayName,_tmpRowId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * With no else branch, a new ParticipantChangedOperation value stops this from compiling until
   * it is mapped; the reverse converter needs a matching branch as well.
   */
  private fun __Operation_toDbValue(_value: ParticipantChangedOperation): String = when (_value) {
    ParticipantChangedOperation.Add -> StringDecoder.decode("PVCkTK")
    ParticipantChangedOperation.Remove -> StringDecoder.decode("PVCkTZ")
    ParticipantChangedOperation.Unknown -> StringDecoder.decode("PVCkTi")
  }

  /**
   * Decoded strings are compared by value in branch order, and text that matches none of them
   * falls to the else branch.
   */
  private fun __Operation_fromDbValue(_value: String): ParticipantChangedOperation = when (_value) {
    StringDecoder.decode("PVCkTr") -> ParticipantChangedOperation.Add
    StringDecoder.decode("PVCkTD") -> ParticipantChangedOperation.Remove
    StringDecoder.decode("PVCkT6") -> ParticipantChangedOperation.Unknown
    else -> throw IllegalArgumentException(StringDecoder.decode("PVCkTL") + _value)
  }

  public companion object {
    /**
     * Declares no classes, so callers get an empty list.
     */
    public fun getColumns(): List<KClass<*>> = emptyList()
  }
}
