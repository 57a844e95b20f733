/*
 * Stores and loads StreamingToken2 rows. Insert, update and delete each pass an entity to one of
 * three adapter objects, which copy its fields into numbered statement slots, while
 * getByIdentifier reads values back field by field into new StreamingToken2 objects. Each public
 * method passes __db and a lambda to YQ0, and the lambda calls a private companion helper that
 * reaches the adapters through the dao handed to it. The token type is stored as a string through
 * typeToDbValue and parseStreamingTokenType, and the optional validation result is spread over two
 * nullable slots, valid and reason.
 */
package unnamed

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenValidationResult
import crypto.strings.StringDecoder

internal class StreamingTokenDao(
    private val __db: dX4,
) : StreamingTokenDaoBase() {
  /**
   * Fills nine slots in a fixed order: type string, sequenceNumber, timestamp,
   * targetMessageIdentifier, batchNumber, turnId, text, valid flag, reason. Int fields are widened
   * to Long before they are written.
   */
  private val __insertAdapterOfStreamingToken =
      object : Dz1<StreamingToken2>() {
        public override fun b(): String =
            StringDecoder.decode("PVCU3R")

        public override fun a(statement: p25, entity: StreamingToken2) {
          statement.T3(1, typeToDbValue(entity.type))
          statement.X(2, entity.sequenceNumber.toLong())
          statement.X(3, entity.timestamp)
          statement.T3(4, entity.targetMessageIdentifier)
          statement.X(5, entity.batchNumber.toLong())
          statement.T3(6, entity.turnId)
          val _tmpText: String? = entity.text
          // Text is optional, so a null value sends slot 7 through d0 instead of T3.
          if (_tmpText == null) {
            statement.d0(7)
          } else {
            statement.T3(7, _tmpText)
          }
          val _tmpValidationResult: StreamingTokenValidationResult? =
              entity.validationResult
          // A present validation result writes valid into slot 8 as 1 or 0 (valid = true gives 1)
          // and writes reason or d0 into slot 9. An absent result sends both slots through d0, and
          // getByIdentifier reads that back as a null validationResult.
          if (_tmpValidationResult != null) {
            val _tmp: Int = if (_tmpValidationResult.valid) 1 else 0
            statement.X(8, _tmp.toLong())
            val _tmpReason: String? = _tmpValidationResult.reason
            if (_tmpReason == null) {
              statement.d0(9)
            } else {
              statement.T3(9, _tmpReason)
            }
          } else {
            statement.d0(8)
            statement.d0(9)
          }
        }
      }

  private val __deleteAdapterOfStreamingToken = StreamingTokenDeleteAdapter()

  /**
   * Writes the same nine slots in the same order as the insert adapter, then the
   * targetMessageIdentifier and sequenceNumber pair at 10 and 11. A change to the entity's fields
   * must be mirrored in both adapters and in the string from b().
   */
  private val __updateAdapterOfStreamingToken =
      object : Bz1<StreamingToken2>() {
        public override fun b(): String =
            StringDecoder.decode("PVCMgu")

        public override fun a(statement: p25, entity: StreamingToken2) {
          statement.T3(1, typeToDbValue(entity.type))
          statement.X(2, entity.sequenceNumber.toLong())
          statement.X(3, entity.timestamp)
          statement.T3(4, entity.targetMessageIdentifier)
          statement.X(5, entity.batchNumber.toLong())
          statement.T3(6, entity.turnId)
          val _tmpText: String? = entity.text
          if (_tmpText == null) {
            statement.d0(7)
          } else {
            statement.T3(7, _tmpText)
          }
          val _tmpValidationResult: StreamingTokenValidationResult? =
              entity.validationResult
          if (_tmpValidationResult != null) {
            val _tmp: Int = if (_tmpValidationResult.valid) 1 else 0
            statement.X(8, _tmp.toLong())
            val _tmpReason: String? = _tmpValidationResult.reason
            if (_tmpReason == null) {
              statement.d0(9)
            } else {
              statement.T3(9, _tmpReason)
            }
          } else {
            statement.d0(8)
            statement.d0(9)
          }
          // These trailing slots hold the same pair that the delete adapter writes at 1 and 2.
          statement.T3(10, entity.targetMessageIdentifier)
          statement.X(11, entity.sequenceNumber.toLong())
        }
      }

  /**
   * The write paths suspend and go through YQ0.h with the flags false, true. Each wraps its
   * companion helper in a lambda that receives the connection.
   */
  public override suspend fun insertAll(entries: List<StreamingToken2>): List<Long> = YQ0.h(__db, false, true) { _connection -> Companion.insertAll(this, entries, _connection) }

  /**
   * Unlike the writers, this read does not suspend and goes through YQ0.f with true, false.
   */
  public override fun getByIdentifier(targetMessageIdentifier: String): List<StreamingToken2> = YQ0.f(__db, true, false) { _connection -> Companion.getByIdentifier(this, targetMessageIdentifier, _connection) }

  public override suspend fun insert(entry: StreamingToken2): Long = YQ0.h(__db, false, true) { _connection -> Companion.insert(this, entry, _connection) }

  public override suspend fun delete(entry: StreamingToken2): Int = YQ0.h(__db, false, true) { _connection -> Companion.delete(this, entry, _connection) }

  public override suspend fun update(entry: StreamingToken2): Int = YQ0.h(__db, false, true) { _connection -> Companion.update(this, entry, _connection) }

  /**
   * The when covers both StreamingTokenType values, so a new type will not compile until it gets a
   * stored string here and a matching branch in parseStreamingTokenType.
   */
  public fun typeToDbValue(_value: StreamingTokenType): String = when (_value) {
    StreamingTokenType.StreamingTokenValidation -> StringDecoder.decode("PVCGw")
    StreamingTokenType.MessageStreamingToken -> StringDecoder.decode("PVCGM")
  }

  /**
   * A stored string that matches neither branch throws IllegalArgumentException carrying the
   * value, which aborts the whole getByIdentifier call.
   */
  private fun parseStreamingTokenType(_value: String): StreamingTokenType = when (_value) {
    StringDecoder.decode("PVCG2") -> StreamingTokenType.StreamingTokenValidation
    StringDecoder.decode("PVCGf") -> StreamingTokenType.MessageStreamingToken
    else -> throw IllegalArgumentException("${StringDecoder.decode("PVCG9")}$_value")
  }

  public companion object {
    public fun getMigrations(): List<KT2<*>> = emptyList()

    /**
     * The helpers are private and take the dao explicitly, so the instance methods' lambdas can
     * reach its private adapters.
     */
    @JvmStatic
    private fun insert(
      _dao: StreamingTokenDao,
      entry: StreamingToken2,
      __connection: x15,
    ): Long = _dao.__insertAdapterOfStreamingToken.f(__connection, entry)

    @JvmStatic
    private fun insertAll(
      _dao: StreamingTokenDao,
      entries: List<StreamingToken2>,
      __connection: x15,
    ): List<Long> = _dao.__insertAdapterOfStreamingToken.k(__connection, entries)

    @JvmStatic
    private fun delete(
      _dao: StreamingTokenDao,
      entry: StreamingToken2,
      __connection: x15,
    ): Int = _dao.__deleteAdapterOfStreamingToken.c(__connection, entry)

    @JvmStatic
    private fun update(
      _dao: StreamingTokenDao,
      entry: StreamingToken2,
      __connection: x15,
    ): Int = _dao.__updateAdapterOfStreamingToken.c(__connection, entry)

    @JvmStatic
    private fun getByIdentifier(
      _dao: StreamingTokenDao,
      targetMessageIdentifier: String,
      __connection: x15,
    ): List<StreamingToken2> {
        val _sql: String = StringDecoder.decode("PVCGU")
        val _stmt: p25 = __connection.u3(_sql)
        val _result: MutableList<StreamingToken2>
        try {
          // The identifier is the only argument and goes at index 1.
          var _argIndex: Int = 1
          _stmt.T3(_argIndex, targetMessageIdentifier)
          // The Int for each column name is fetched once before the loop and reused on every pass.
          val _cursorIndexOfTokenType: Int = s25.c(_stmt, "tokenType")
          val _cursorIndexOfSequenceNumber: Int = s25.c(_stmt, "sequenceNumber")
          val _cursorIndexOfTimestamp: Int = s25.c(_stmt, "timestamp")
          val _cursorIndexOfTargetMessageIdentifier: Int =
              s25.c(_stmt, "targetMessageIdentifier")
          val _cursorIndexOfBatchNumber: Int = s25.c(_stmt, "batchNumber")
          val _cursorIndexOfTurnId: Int = s25.c(_stmt, "turnId")
          val _cursorIndexOfText: Int = s25.c(_stmt, "text")
          val _cursorIndexOfValid: Int = s25.c(_stmt, "valid")
          val _cursorIndexOfReason: Int = s25.c(_stmt, "reason")
          _result = mutableListOf()
          // Each pass builds one StreamingToken2 and appends it, so the list keeps the order of
          // the passes.
          while (_stmt.q3()) {
            val _item: StreamingToken2
            val _tmpTokenType: StreamingTokenType =
                _dao.parseStreamingTokenType(_stmt.v5(_cursorIndexOfTokenType))
            // sequenceNumber and batchNumber come back as Long and are narrowed with toInt, which
            // undoes the toLong used on write: 7 is stored as 7L and reads back as 7.
            val _tmpSequenceNumber: Int = _stmt.getLong(_cursorIndexOfSequenceNumber).toInt()
            val _tmpTimestamp: Long = _stmt.getLong(_cursorIndexOfTimestamp)
            val _tmpTargetMessageIdentifier: String =
                _stmt.v5(_cursorIndexOfTargetMessageIdentifier)
            val _tmpBatchNumber: Int = _stmt.getLong(_cursorIndexOfBatchNumber).toInt()
            val _tmpTurnId: String = _stmt.v5(_cursorIndexOfTurnId)
            val _tmpText: String?
            if (_stmt.isNull(_cursorIndexOfText)) {
              _tmpText = null
            } else {
              _tmpText = _stmt.v5(_cursorIndexOfText)
            }
            val _tmpValidationResult: StreamingTokenValidationResult?
            if (_stmt.isNull(_cursorIndexOfValid) && _stmt.isNull(_cursorIndexOfReason)) {
              _tmpValidationResult = null
            } else {
              val _tmpValid: Boolean
              _tmpValid = _stmt.getLong(_cursorIndexOfValid).toInt() != 0
              val _tmpReason: String?
              if (_stmt.isNull(_cursorIndexOfReason)) {
                _tmpReason = null
              } else {
                _tmpReason = _stmt.v5(_cursorIndexOfReason)
              }
              _tmpValidationResult = StreamingTokenValidationResult(
                  valid = _tmpValid,
                  reason = _tmpReason,
                )
            }
            _item = StreamingToken2(
                type = _tmpTokenType,
                sequenceNumber = _tmpSequenceNumber,
                timestamp = _tmpTimestamp,
                targetMessageIdentifier = _tmpTargetMessageIdentifier,
                batchNumber = _tmpBatchNumber,
                turnId = _tmpTurnId,
                text = _tmpText,
                validationResult = _tmpValidationResult,
            )
            _result.add(_item)
          }
        } finally {
          // Closing in finally releases the statement even when parseStreamingTokenType throws
          // partway through.
          _stmt.close()
        }
        return _result
    }
  }
}
