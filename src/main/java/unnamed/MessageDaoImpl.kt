/*
 * Reads and writes ConversationEntryPayload rows for MessageDao through a LocalDatabase. The
 * insert and update binders fill eight statement parameters in the same order: entry id, message
 * type, format type, text, reply id, reason, identifier and revised flag. Deletion binds only the
 * entry id. Writes run through RoomDatabaseUtil.executeSuspending. getEntry runs a blocking read
 * and maps one row back. Enum values are stored as text by the private converters. The parse
 * functions must accept what the to-string functions write, or getEntry throws on stored rows.
 */
package unnamed

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message.ConversationEntryMessageType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.MessageReason
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import obfuscation.strings.StringDecoder

internal class MessageDaoImpl(
    private val __db: LocalDatabase,
) : MessageDao() {
    companion object {
        /**
         * Returns ConverterLists.REQUIRED unchanged.
         */
        fun getRequiredConverters(): List<ConverterType<*>> {
            return ConverterLists.REQUIRED
        }
    }

    /**
     * Parameter positions 1 to 8 must line up with the placeholders in the SQL from createSql.
     * Nullable fields bind SQL NULL instead of text.
     */
    private val __insertionAdapterOfConversationEntryPayload = object : InsertBinder<ConversationEntryPayload>() {
        override fun createSql(): String {
            return StringDecoder.decode("PVCBcY")
        }

        override fun bind(
            statement: SqlStatement,
            entity: ConversationEntryPayload,
        ) {
            statement.bindText(1, entity.entryId)
            statement.bindText(2, messageTypeToString(entity.messageType))
            // Format type goes through FormatTypeConverter, and getEntry reads it back with
            // FormatTypeConverter.parseFormatType.
            statement.bindText(3, FormatTypeConverter.formatTypeName(entity.formatType))
            val _tmpText: String? = entity.text
            if (_tmpText == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, _tmpText)
            }
            val _tmpInReplyToMessageId: String? = entity.inReplyToMessageId
            if (_tmpInReplyToMessageId == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, _tmpInReplyToMessageId)
            }
            val _tmpMessageReason: MessageReason? = entity.messageReason
            if (_tmpMessageReason == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, messageReasonToString(_tmpMessageReason))
            }
            statement.bindText(7, entity.identifier)
            // wasRevised is written as 1 or 0, and null stays NULL, so true, false and unknown all
            // survive a round trip through getEntry.
            val _tmp: Int? = entity.wasRevised?.let { if (it) 1 else 0 }
            if (_tmp == null) {
                statement.bindNull(8)
            } else {
                statement.bindInt(8, _tmp)
            }
        }
    }

    /**
     * Deletion uses MessageDeleteAdapter, which binds only the entry id.
     */
    private val __deletionAdapterOfConversationEntryPayload = MessageDeleteAdapter()

    /**
     * Binds the same eight values as the insert binder. It then binds the entry id a second time
     * at position 9, so its SQL must take nine parameters with the entry id last.
     */
    private val __updateAdapterOfConversationEntryPayload = object : DeleteOrUpdateBinder<ConversationEntryPayload>() {
        override fun createSql(): String {
            return StringDecoder.decode("PVCVbu")
        }

        override fun bind(
            statement: SqlStatement,
            entity: ConversationEntryPayload,
        ) {
            statement.bindText(1, entity.entryId)
            statement.bindText(2, messageTypeToString(entity.messageType))
            statement.bindText(3, FormatTypeConverter.formatTypeName(entity.formatType))
            val _tmpText: String? = entity.text
            if (_tmpText == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, _tmpText)
            }
            val _tmpInReplyToMessageId: String? = entity.inReplyToMessageId
            if (_tmpInReplyToMessageId == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, _tmpInReplyToMessageId)
            }
            val _tmpMessageReason: MessageReason? = entity.messageReason
            if (_tmpMessageReason == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, messageReasonToString(_tmpMessageReason))
            }
            statement.bindText(7, entity.identifier)
            val _tmp: Int? = entity.wasRevised?.let { if (it) 1 else 0 }
            if (_tmp == null) {
                statement.bindNull(8)
            } else {
                statement.bindInt(8, _tmp)
            }
            statement.bindText(9, entity.entryId)
        }
    }

    /**
     * Returns the id that insertAndGetId reports for the inserted entry.
     */
    override suspend fun insertEntry(entry: ConversationEntryPayload): Long =
        RoomDatabaseUtil.executeSuspending(__db, false, true) { _connection ->
            __insertionAdapterOfConversationEntryPayload.insertAndGetId(_connection, entry)
        }

    /**
     * Returns the ids that insertAndGetIds reports for the given entries.
     */
    override suspend fun insertEntries(entries: List<ConversationEntryPayload>): List<Long> =
        RoomDatabaseUtil.executeSuspending(__db, false, true) { _connection ->
            __insertionAdapterOfConversationEntryPayload.insertAndGetIds(_connection, entries)
        }

    /**
     * Returns the Int that the delete binder's execute reports for this entry.
     */
    override suspend fun deleteEntry(entry: ConversationEntryPayload): Int =
        RoomDatabaseUtil.executeSuspending(__db, false, true) { _connection ->
            __deletionAdapterOfConversationEntryPayload.execute(_connection, entry)
        }

    /**
     * Returns the Int that the update binder's execute reports. All nine parameters come from the
     * same entry.
     */
    override suspend fun updateEntry(entry: ConversationEntryPayload): Int =
        RoomDatabaseUtil.executeSuspending(__db, false, true) { _connection ->
            __updateAdapterOfConversationEntryPayload.execute(_connection, entry)
        }

    /**
     * Blocking read of at most one row: only the first row reached by step is mapped, and null is
     * returned when the query yields none.
     */
    override fun getEntry(entryId: String): ConversationEntryPayload? {
        val _sql = StringDecoder.decode("PVC2pF")
        return RoomDatabaseUtil.executeBlocking(__db, true, false) { _connection ->
            val _stmt = _connection.prepare(_sql)
            // try/finally closes the statement even when a column read or an enum parse throws.
            try {
                _stmt.bindText(1, entryId)
                // Columns are found by name, so the mapping does not depend on the order of
                // columns in the query.
                val _columnIndexOfEntryId = StatementColumns.indexOf(_stmt, "entryId")
                val _columnIndexOfMessageType = StatementColumns.indexOf(_stmt, "messageType")
                val _columnIndexOfFormatType = StatementColumns.indexOf(_stmt, "formatType")
                val _columnIndexOfText = StatementColumns.indexOf(_stmt, "text")
                val _columnIndexOfInReplyToMessageId = StatementColumns.indexOf(_stmt, "inReplyToMessageId")
                val _columnIndexOfMessageReason = StatementColumns.indexOf(_stmt, "messageReason")
                val _columnIndexOfIdentifier = StatementColumns.indexOf(_stmt, "identifier")
                val _columnIndexOfWasRevised = StatementColumns.indexOf(_stmt, "wasRevised")
                val _result: ConversationEntryPayload?
                if (_stmt.step()) {
                    // entryId, messageType, formatType and identifier are read with no null check,
                    // since the payload takes them as non-null.
                    val _tmpEntryId: String = _stmt.getText(_columnIndexOfEntryId)
                    val _tmpMessageType: ConversationEntryMessageType =
                        parseMessageType(_stmt.getText(_columnIndexOfMessageType))
                    val _tmpFormatType: MessageFormat.FormatType =
                        FormatTypeConverter.parseFormatType(_stmt.getText(_columnIndexOfFormatType))
                    val _tmpText: String? =
                        if (_stmt.isNull(_columnIndexOfText)) null else _stmt.getText(_columnIndexOfText)
                    val _tmpInReplyToMessageId: String? =
                        if (_stmt.isNull(_columnIndexOfInReplyToMessageId)) {
                            null
                        } else {
                            _stmt.getText(_columnIndexOfInReplyToMessageId)
                        }
                    val _tmpMessageReason: MessageReason? =
                        if (_stmt.isNull(_columnIndexOfMessageReason)) {
                            null
                        } else {
                            parseMessageReason(_stmt.getText(_columnIndexOfMessageReason))
                        }
                    val _tmpIdentifier: String = _stmt.getText(_columnIndexOfIdentifier)
                    val _tmp: Int? =
                        if (_stmt.isNull(_columnIndexOfWasRevised)) {
                            null
                        } else {
                            // Read as Long and narrowed. For example, 1 becomes true, 0 becomes
                            // false, and NULL stays null, as mapped on the next line.
                            _stmt.getLong(_columnIndexOfWasRevised).toInt()
                        }
                    val _tmpWasRevised: Boolean? = _tmp?.let { it != 0 }
                    // Arguments follow the ConversationEntryPayload constructor order, which
                    // matches the bind order used for inserts.
                    _result = ConversationEntryPayload(
                        _tmpEntryId,
                        _tmpMessageType,
                        _tmpFormatType,
                        _tmpText,
                        _tmpInReplyToMessageId,
                        _tmpMessageReason,
                        _tmpIdentifier,
                        _tmpWasRevised,
                    )
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * The when is an expression over the enum, so adding a message type without a branch here
     * fails to compile.
     */
    private fun messageTypeToString(value: ConversationEntryMessageType): String = when (value) {
        ConversationEntryMessageType.StaticContentMessage -> StringDecoder.decode("PVC2pB")

        ConversationEntryMessageType.ChoicesMessage -> StringDecoder.decode("PVC2pO")

        ConversationEntryMessageType.ChoicesResponseMessage -> StringDecoder.decode("PVC2pA")

        ConversationEntryMessageType.FormMessage -> StringDecoder.decode("PVC2pY")

        ConversationEntryMessageType.FormResponseMessage -> StringDecoder.decode("PVC2pP")

        ConversationEntryMessageType.StreamingToken -> StringDecoder.decode("PVC2pV")
    }

    /**
     * Exhaustive like messageTypeToString; a new MessageReason needs a branch here and in
     * parseMessageReason.
     */
    private fun messageReasonToString(value: MessageReason): String = when (value) {
        MessageReason.AutomatedResponse -> StringDecoder.decode("PVC2pH")

        MessageReason.Consent -> StringDecoder.decode("PVC2pk")
    }

    /**
     * Unknown text throws IllegalArgumentException with the raw value appended, which aborts
     * getEntry after the statement is closed.
     */
    private fun parseMessageType(value: String): ConversationEntryMessageType = when (value) {
        StringDecoder.decode("PVC2Ns") -> ConversationEntryMessageType.StaticContentMessage

        StringDecoder.decode("PVC2No") -> ConversationEntryMessageType.ChoicesMessage

        StringDecoder.decode("PVC2NK") -> ConversationEntryMessageType.ChoicesResponseMessage

        StringDecoder.decode("PVC2NZ") -> ConversationEntryMessageType.FormMessage

        StringDecoder.decode("PVC2N5") -> ConversationEntryMessageType.FormResponseMessage

        StringDecoder.decode("PVC2N4") -> ConversationEntryMessageType.StreamingToken

        else -> throw IllegalArgumentException(StringDecoder.decode("PVC2Nc") + value)
    }

    /**
     * Unknown reason text throws IllegalArgumentException, with the value placed into a formatted
     * message.
     */
    private fun parseMessageReason(value: String): MessageReason = when (value) {
        StringDecoder.decode("PVC2Nt") -> MessageReason.AutomatedResponse

        StringDecoder.decode("PVC2Nj") -> MessageReason.Consent

        else -> throw IllegalArgumentException(
            StringFormatter.format(StringDecoder.decode("PVC2N7"), value),
        )
    }
}
