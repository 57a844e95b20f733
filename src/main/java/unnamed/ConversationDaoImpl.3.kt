/*
 * Reads conversation data from a SQL connection into record objects and exposes insert helpers for
 * conversations, conversation keys and receipts. The companion's queryConversations2 runs the main
 * query twice over the same statement. The first pass gathers relation keys into per-relation
 * maps. The dao's load methods then fill those maps, and the second pass joins each row with its
 * loaded relations into a ConversationRecord. The private fetch methods fill caller-supplied key
 * maps in place, one statement per call. Sets larger than 999 keys are instead handed to a batcher
 * whose callback re-enters the same method through a public companion wrapper.
 */
package unnamed

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import crypto.strings.StringDecoder
import java.util.ArrayList
import java.util.UUID

/**
 * Room-style data access object whose private relation fetchers are reached from outside only
 * through the companion's static wrappers, which can call private members of the enclosing class.
 */
public class ConversationDaoImpl : BaseDao() {

    /**
     * Insert adapter for conversation rows; handleConversation calls it and returns the Int from
     * its handle call.
     */
    @JvmField
    public val __insertAdapterOfConversationEntry2: EntityInsertAdapter<ConversationEntry2>

    /**
     * Insert adapter for conversation key rows, used only through handleConversationKey in the
     * shown code.
     */
    @JvmField
    public val __insertAdapterOfConversationKey: EntityInsertAdapter<ConversationKey>

    /**
     * Insert adapter for receipt rows, used only through handleReceipt in the shown code.
     */
    @JvmField
    public val __insertAdapterOfReceiptEntity: EntityInsertAdapter<ReceiptEntity>

    /**
     * Maps a stored keyboard-type string back to its enum by exact string equality against decoded
     * constants, so matching is case-sensitive.
     */
    private fun toTextKeyboardType(_value: String): Input.TextInput.TextKeyboardType {
        // The first matching branch wins. An unrecognised value throws IllegalArgumentException
        // whose message is a decoded prefix followed by the bad value, so stored data outside this
        // set fails the whole read.
        return when (_value) {
            StringDecoder.decode("PVCMd2") -> Input.TextInput.TextKeyboardType.PhonePad
            StringDecoder.decode("PVCMdd") -> Input.TextInput.TextKeyboardType.Default
            StringDecoder.decode("PVCMdE") -> Input.TextInput.TextKeyboardType.EmailAddress
            StringDecoder.decode("PVCMdS") -> Input.TextInput.TextKeyboardType.NumbersAndPunctuation
            StringDecoder.decode("PVCMdn") -> Input.TextInput.TextKeyboardType.NumberPad
            StringDecoder.decode("PVCMde") -> Input.TextInput.TextKeyboardType.NamePhonePad
            StringDecoder.decode("PVCMd8") -> Input.TextInput.TextKeyboardType.URL
            StringDecoder.decode("PVCMdR") -> Input.TextInput.TextKeyboardType.DecimalPad
            StringDecoder.decode("PVCMdT") -> Input.TextInput.TextKeyboardType.Twitter
            StringDecoder.decode("PVCMdH") -> Input.TextInput.TextKeyboardType.WebSearch
            StringDecoder.decode("PVCMdk") -> Input.TextInput.TextKeyboardType.AsciiCapable
            else -> throw IllegalArgumentException(StringDecoder.decode("PVCMdf") + _value)
        }
    }

    /**
     * Fills each list in the Long-keyed map with FormatRecord rows whose key column matches that
     * map key. Results are appended, so lists that already hold items keep them.
     */
    private fun fetchFormatRecords(
        _connection: DatabaseConnection,
        _map: RoutingKey<MutableList<FormatRecord>>,
    ) {
        // An empty map needs no query, and preparing an IN-list with zero placeholders is avoided.
        if (_map.isEmpty()) {
            return
        }
        // Large key sets are fetched in batches.
        if (_map.size() > 999) {
            // The lambda routes each chunk back into this method through the companion wrapper, so
            // chunks reuse the single-statement path below.
            RoutingKeyBatcher.fetchInBatches(_map, true) { _tmpMap -> fetchFormatRecordsChunk(this, _connection, _tmpMap) }
            return
        }
        // Builds and prepares a statement from the query start, the two decoded fragments and one
        // placeholder per key in the map.
        val _stmt: SQLiteStatement = RoutingKeyQueries.prepareForKeys(
            _map,
            QueryBuilders.startQuery(StringDecoder.decode("PVCMd9")),
            StringDecoder.decode("PVCMdx"),
            StringDecoder.decode("PVCMdu"),
            _connection,
        )
        val _size: Int = _map.size()
        // SQL parameters are 1-based, so binding starts at index 1.
        var _argIndex: Int = 1
        for (i in 0 until _size) {
            // bindKeyAt returns the next free parameter index, which becomes the start for the
            // following key. Keys are therefore bound in the map's positional order 0 until size.
            _argIndex = RoutingKeyBinder.bindKeyAt(_map, i, _stmt, _argIndex, _argIndex, 1)
        }
        // The try/finally closes the statement even if a row conversion throws, for example on an
        // unknown format type string.
        try {
            while (_stmt.step()) {
                // Column 6 carries the owning key. Rows whose key is not in the map are skipped
                // rather than creating new entries.
                val _tmpRelation: MutableList<FormatRecord>? = _map.get(_stmt.getLong(6))
                if (_tmpRelation != null) {
                    val _tmpText0: String = _stmt.getText(0)
                    val _tmpText1: String? = if (_stmt.isNull(1)) null else _stmt.getText(1)
                    val _tmpFormatType: MessageFormat.FormatType = FormatTypeConverter.toFormatType(_stmt.getText(2))
                    // The stored integer is narrowed with toInt, so values outside the Int range
                    // wrap instead of failing.
                    val _tmpNumber: Int = _stmt.getLong(3).toInt()
                    val _tmpText4: String? = if (_stmt.isNull(4)) null else _stmt.getText(4)
                    val _tmpText5: String = _stmt.getText(5)
                    _tmpRelation.add(FormatRecord(_tmpText0, _tmpText1, _tmpFormatType, _tmpNumber, _tmpText4, _tmpText5))
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Maps a stored string to Value.ValueType by exact match. Any other string throws
     * IllegalArgumentException with a decoded prefix plus the offending value.
     */
    private fun toValueType(_value: String): Value.ValueType {
        return when (_value) {
            StringDecoder.decode("PVCMdb") -> Value.ValueType.DateTimeValue
            StringDecoder.decode("PVCMdw") -> Value.ValueType.UrlValue
            StringDecoder.decode("PVCMdM") -> Value.ValueType.IntegerValue
            StringDecoder.decode("PVCMdU") -> Value.ValueType.DoubleValue
            StringDecoder.decode("PVCMd1") -> Value.ValueType.TextValue
            StringDecoder.decode("PVCMd3") -> Value.ValueType.DateValue
            else -> throw IllegalArgumentException(StringDecoder.decode("PVCMdX") + _value)
        }
    }

    /**
     * Same shape as fetchFormatRecords but built from a different decoded query. It reads the same
     * seven-column layout with the key in column 6 and appends to the matching lists.
     */
    private fun fetchSecondaryFormatRecords(
        _connection: DatabaseConnection,
        _map: RoutingKey<MutableList<FormatRecord>>,
    ) {
        // An empty key map returns without touching the connection.
        if (_map.isEmpty()) {
            return
        }
        // Large key sets are fetched in batches.
        if (_map.size() > 999) {
            // Oversized maps are split by the batcher, and each piece re-enters this method via
            // fetchSecondaryFormatRecordsChunk.
            RoutingKeyBatcher.fetchInBatches(_map, true) { _tmpMap -> fetchSecondaryFormatRecordsChunk(this, _connection, _tmpMap) }
            return
        }
        // Prepares the statement with one placeholder per map key, in the same way as
        // fetchFormatRecords but with its own decoded query parts.
        val _stmt: SQLiteStatement = RoutingKeyQueries.prepareForKeys(
            _map,
            QueryBuilders.startQuery(StringDecoder.decode("PVCMdg")),
            StringDecoder.decode("PVCMdl"),
            StringDecoder.decode("PVCMdG"),
            _connection,
        )
        val _size: Int = _map.size()
        var _argIndex: Int = 1
        for (i in 0 until _size) {
            _argIndex = RoutingKeyBinder.bindKeyAt(_map, i, _stmt, _argIndex, _argIndex, 1)
        }
        try {
            while (_stmt.step()) {
                // Appends only to keys the caller registered. Unmatched rows are dropped, and keys
                // with no rows keep their existing list contents.
                val _tmpRelation: MutableList<FormatRecord>? = _map.get(_stmt.getLong(6))
                if (_tmpRelation != null) {
                    val _tmpText0: String = _stmt.getText(0)
                    val _tmpText1: String? = if (_stmt.isNull(1)) null else _stmt.getText(1)
                    val _tmpFormatType: MessageFormat.FormatType = FormatTypeConverter.toFormatType(_stmt.getText(2))
                    val _tmpNumber: Int = _stmt.getLong(3).toInt()
                    val _tmpText4: String? = if (_stmt.isNull(4)) null else _stmt.getText(4)
                    val _tmpText5: String = _stmt.getText(5)
                    _tmpRelation.add(FormatRecord(_tmpText0, _tmpText1, _tmpFormatType, _tmpNumber, _tmpText4, _tmpText5))
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Fills a to-one relation: each String key in the map is given at most one EntryChildRecord,
     * matched through the parentEntryId column.
     */
    private fun fetchEntryChild(
        _connection: DatabaseConnection,
        _map: ConversationKeyMap<String, EntryChildRecord?>,
    ) {
        // Keys are read from the map's key view before binding. Their iteration order decides
        // which placeholder each key takes.
        val _keys: MutableSet<String> = _map.keys
        if (_keys.isEmpty()) {
            return
        }
        // Large key sets are fetched in batches.
        if (_map.size > 999) {
            // The batcher is told false here, unlike the list-valued fetchers, and each chunk
            // re-enters via fetchEntryChildChunk.
            ConversationKeyMapBatcher.fetchInBatches(_map, false) { _tmpMap -> fetchEntryChildChunk(this, _connection, _tmpMap) }
            return
        }
        // The decoded start of the query goes into a builder that KeySetQueries extends with the
        // key placeholders.
        val _builder: StringBuilder = QueryBuilders.startQuery(StringDecoder.decode("PVCMd6"))
        val _stmt: SQLiteStatement = KeySetQueries.prepareForKeys(
            _map,
            _builder,
            StringDecoder.decode("PVCMdr"),
            StringDecoder.decode("PVCMdD"),
            _connection,
        )
        // Each key is bound as text at consecutive 1-based indexes. With keys "a","b" the bindings
        // are 1="a" and 2="b".
        var _argIndex: Int = 1
        for (_key in _keys) {
            _stmt.bindText(_argIndex, _key)
            _argIndex++
        }
        try {
            // The key column is found by name rather than by fixed position, so its place in the
            // select list can vary.
            val _itemKeyIndex: Int = StatementUtil.getColumnIndex(_stmt, "parentEntryId")
            // If the result has no parentEntryId column, nothing is filled and every key keeps its
            // current value. The return sits inside the try, so the finally still closes the
            // statement.
            if (_itemKeyIndex == -1) {
                return
            }
            // Columns 0 to 4 map positionally to the record, and only column 3 may be null.
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_itemKeyIndex)
                // Guards against rows for keys the caller did not ask for.
                if (_map.containsKey(_tmpKey)) {
                    val _tmpText0: String = _stmt.getText(0)
                    val _tmpText1: String = _stmt.getText(1)
                    val _tmpText2: String = _stmt.getText(2)
                    val _tmpText3: String? = if (_stmt.isNull(3)) null else _stmt.getText(3)
                    val _tmpText4: String = _stmt.getText(4)
                    // put replaces any earlier value. If several rows share a parent id, the last
                    // row stepped is the one kept. Keys with no row stay at the value the caller
                    // put in.
                    _map.put(_tmpKey, EntryChildRecord(_tmpText0, _tmpText1, _tmpText2, _tmpText3, _tmpText4))
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Fills a to-one relation of FlagRecord by String key. The key is read from fixed column 6
     * rather than from a named column.
     */
    private fun fetchFlagRecord(
        _connection: DatabaseConnection,
        _map: ConversationKeyMap<String, FlagRecord?>,
    ) {
        val _keys: MutableSet<String> = _map.keys
        if (_keys.isEmpty()) {
            return
        }
        // Large key sets are fetched in batches.
        if (_map.size > 999) {
            // Batches over 999 keys are split, and each chunk returns here through
            // fetchFlagRecordChunk.
            ConversationKeyMapBatcher.fetchInBatches(_map, false) { _tmpMap -> fetchFlagRecordChunk(this, _connection, _tmpMap) }
            return
        }
        val _builder: StringBuilder = QueryBuilders.startQuery(StringDecoder.decode("PVCMdL"))
        val _stmt: SQLiteStatement = KeySetQueries.prepareForKeys(
            _map,
            _builder,
            StringDecoder.decode("PVCMdW"),
            StringDecoder.decode("PVCMdQ"),
            _connection,
        )
        var _argIndex: Int = 1
        for (_key in _keys) {
            _stmt.bindText(_argIndex, _key)
            _argIndex++
        }
        try {
            // Rows are read until step reports no more. Each matching row overwrites the map
            // value, so the last row per key wins.
            while (_stmt.step()) {
                // Column 6 holds the key this row belongs to.
                val _tmpKey: String = _stmt.getText(6)
                if (_map.containsKey(_tmpKey)) {
                    val _tmpText0: String = _stmt.getText(0)
                    // SQLite stores booleans as integers: 0 gives false, and any non-zero value
                    // such as 1 or -1 gives true.
                    val _tmpFlag: Boolean = _stmt.getLong(1).toInt() != 0
                    val _tmpText2: String? = if (_stmt.isNull(2)) null else _stmt.getText(2)
                    val _tmpText3: String? = if (_stmt.isNull(3)) null else _stmt.getText(3)
                    val _tmpText4: String? = if (_stmt.isNull(4)) null else _stmt.getText(4)
                    val _tmpText5: String = _stmt.getText(5)
                    _map.put(_tmpKey, FlagRecord(_tmpText0, _tmpFlag, _tmpText2, _tmpText3, _tmpText4, _tmpText5))
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Fills a to-many relation: every row whose parentEntryId matches a map key is appended to
     * that key's list.
     */
    private fun fetchEntryChildren(
        _connection: DatabaseConnection,
        _map: ConversationKeyMap<String, MutableList<EntryChildRecord>>,
    ) {
        val _keys: MutableSet<String> = _map.keys
        if (_keys.isEmpty()) {
            return
        }
        // Large key sets are fetched in batches.
        if (_map.size > 999) {
            // The batcher gets true here, as the list-valued fetchers do. Each chunk runs
            // fetchEntryChildren again via fetchEntryChildrenChunk.
            ConversationKeyMapBatcher.fetchInBatches(_map, true) { _tmpMap -> fetchEntryChildrenChunk(this, _connection, _tmpMap) }
            return
        }
        val _builder: StringBuilder = QueryBuilders.startQuery(StringDecoder.decode("PVCMdi"))
        val _stmt: SQLiteStatement = KeySetQueries.prepareForKeys(
            _map,
            _builder,
            StringDecoder.decode("PVCMdZ"),
            StringDecoder.decode("PVCMdK"),
            _connection,
        )
        var _argIndex: Int = 1
        for (_key in _keys) {
            _stmt.bindText(_argIndex, _key)
            _argIndex++
        }
        try {
            // The key column is looked up by name. If it is missing (-1), the method returns with
            // the lists unchanged, and the finally still closes the statement.
            val _itemKeyIndex: Int = StatementUtil.getColumnIndex(_stmt, "parentEntryId")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_stmt.step()) {
                // A null lookup means the row's parent was not requested, so the row is ignored.
                val _tmpRelation: MutableList<EntryChildRecord>? = _map.get(_stmt.getText(_itemKeyIndex))
                if (_tmpRelation != null) {
                    val _tmpText0: String = _stmt.getText(0)
                    val _tmpText1: String = _stmt.getText(1)
                    val _tmpText2: String = _stmt.getText(2)
                    val _tmpText3: String? = if (_stmt.isNull(3)) null else _stmt.getText(3)
                    val _tmpText4: String = _stmt.getText(4)
                    // Rows are appended in step order, so the list order follows the query's
                    // result order.
                    _tmpRelation.add(EntryChildRecord(_tmpText0, _tmpText1, _tmpText2, _tmpText3, _tmpText4))
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Static entry points. The query and update helpers take SQL text and a connection, and the
     * *Chunk wrappers let batching callbacks reach the private fetchers through a passed dao.
     */
    public companion object {

        /**
         * Runs the conversation query and returns one ConversationRecord per result row, with
         * every relation already loaded. It prepares, steps twice and closes the statement itself.
         */
        @JvmStatic
        public fun queryConversations2(
            _sql: String,
            searchCriteria: Boolean,
            timestamp: Long,
            uuid: UUID?,
            isActive: Boolean,
            limit: Int,
            dao: ConversationDaoImpl,
            _connection: DatabaseConnection,
        ): List<ConversationRecord> {
            // The statement is owned by this call and closed in the finally, also when binding,
            // column lookup or loading throws.
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Parameters 1 to 6 repeat the layout of bindConversationQueryArgs: a flag as 1/0,
                // the timestamp at 2 and 3, and the uuid bytes or NULL at 4 and 5.
                _stmt.bindLong(1, if (searchCriteria) 1L else 0L)
                _stmt.bindLong(2, timestamp)
                _stmt.bindLong(3, timestamp)
                // A null uuid binds SQL NULL to both uuid slots, so the query sees no uuid value
                // rather than an empty blob.
                if (uuid == null) {
                    _stmt.bindNull(4)
                } else {
                    _stmt.bindBlob(4, UuidUtil.uuidToByteArray(uuid))
                }
                if (uuid == null) {
                    _stmt.bindNull(5)
                } else {
                    _stmt.bindBlob(5, UuidUtil.uuidToByteArray(uuid))
                }
                _stmt.bindLong(6, if (isActive) 1L else 0L)
                // The limit is widened to Long and bound to both parameters 7 and 8.
                val _limit: Long = limit.toLong()
                _stmt.bindLong(7, _limit)
                _stmt.bindLong(8, _limit)
                // Every column is resolved by name up front and throws if missing, so a schema
                // mismatch fails before any row is read.
                val _cursorIdentifier: Int = StatementUtil.getColumnIndexOrThrow(_stmt, "identifier")
                val _cursorDeveloperName: Int = StatementUtil.getColumnIndexOrThrow(_stmt, "developerName")
                val _cursorCreatedAt: Int = StatementUtil.getColumnIndexOrThrow(_stmt, "createdAt")
                val _cursorInboundHighWatermarkEntryId: Int = StatementUtil.getColumnIndexOrThrow(_stmt, "inboundHighWatermarkEntryId")
                val _cursorOutboundHighWatermarkEntryId: Int = StatementUtil.getColumnIndexOrThrow(_stmt, "outboundHighWatermarkEntryId")
                val _cursorLastActivityTimestamp: Int = StatementUtil.getColumnIndexOrThrow(_stmt, "lastActivityTimestamp")
                val _cursorPreChatSubmissionTimestamp: Int = StatementUtil.getColumnIndexOrThrow(_stmt, "preChatSubmissionTimestamp")
                val _cursorIsTermsAndConditionsEnabled: Int = StatementUtil.getColumnIndexOrThrow(_stmt, "isTermsAndConditionsEnabled")
                val _cursorIsTermsAndConditionsRequired: Int = StatementUtil.getColumnIndexOrThrow(_stmt, "isTermsAndConditionsRequired")
                val _cursorLabel: Int = StatementUtil.getColumnIndexOrThrow(_stmt, "label")
                val _cursorIsChecked: Int = StatementUtil.getColumnIndexOrThrow(_stmt, "isChecked")
                val _cursorErrorType: Int = StatementUtil.getColumnIndexOrThrow(_stmt, "errorType")
                // Relation maps keyed by the conversation identifier blob, text entry ids, or the
                // Long last-activity timestamp. Each is filled with empty placeholders in the
                // first pass and populated by the dao loaders.
                val _mapSender: ConversationKeyMap<ByteArrayKey, MutableList<SenderInfo>> = ConversationKeyMap()
                val _mapEntryRecipients: ConversationKeyMap<ByteArrayKey, MutableList<ConversationMember>> = ConversationKeyMap()
                val _mapBodiesByParent: ConversationKeyMap<String, ConversationEntryRecord?> = ConversationKeyMap()
                val _mapBodiesById: ConversationKeyMap<String, ConversationEntryRecord?> = ConversationKeyMap()
                val _mapCriteria: ConversationKeyMap<ByteArrayKey, MutableList<CitedDetail>> = ConversationKeyMap()
                val _mapCards: RoutingKey<ConversationEntryRecord?> = RoutingKey()
                val _mapReceipts: ConversationKeyMap<ByteArrayKey, MutableList<ConversationEntryRecord>> = ConversationKeyMap()
                val _mapChecks: ConversationKeyMap<ByteArrayKey, MutableList<ConversationEntryRecord>> = ConversationKeyMap()
                // First pass collects the relation keys, second pass builds the records.
                while (_stmt.step()) {
                    // The identifier blob is wrapped in ByteArrayKey so it can serve as a map key.
                    // The containsKey check keeps a list already present when an identifier
                    // repeats.
                    val _entryKey: ByteArrayKey = ByteArrayKey(_stmt.getBlob(_cursorIdentifier))
                    if (!_mapSender.containsKey(_entryKey)) {
                        _mapSender.put(_entryKey, ArrayList())
                    }
                    val _entryKey_1: ByteArrayKey = ByteArrayKey(_stmt.getBlob(_cursorIdentifier))
                    if (!_mapEntryRecipients.containsKey(_entryKey_1)) {
                        _mapEntryRecipients.put(_entryKey_1, ArrayList())
                    }
                    val _key: String?
                    if (_stmt.isNull(_cursorInboundHighWatermarkEntryId)) {
                        _key = null
                    } else {
                        _key = _stmt.getText(_cursorInboundHighWatermarkEntryId)
                    }
                    if (_key != null) {
                        // Only non-null inbound ids are registered, with a null placeholder.
                        // Repeated ids simply overwrite the same null.
                        _mapBodiesByParent.put(_key, null)
                    }
                    val _key_1: String?
                    if (_stmt.isNull(_cursorOutboundHighWatermarkEntryId)) {
                        _key_1 = null
                    } else {
                        _key_1 = _stmt.getText(_cursorOutboundHighWatermarkEntryId)
                    }
                    if (_key_1 != null) {
                        _mapBodiesById.put(_key_1, null)
                    }
                    val _entryKey_2: ByteArrayKey = ByteArrayKey(_stmt.getBlob(_cursorIdentifier))
                    if (!_mapCriteria.containsKey(_entryKey_2)) {
                        _mapCriteria.put(_entryKey_2, ArrayList())
                    }
                    // Keyed by the last-activity timestamp. Two conversations with equal
                    // timestamps share one slot and later receive the same loaded entry.
                    _mapCards.put(_stmt.getLong(_cursorLastActivityTimestamp), null)
                    val _entryKey_3: ByteArrayKey = ByteArrayKey(_stmt.getBlob(_cursorIdentifier))
                    if (!_mapReceipts.containsKey(_entryKey_3)) {
                        _mapReceipts.put(_entryKey_3, ArrayList())
                    }
                    val _entryKey_4: ByteArrayKey = ByteArrayKey(_stmt.getBlob(_cursorIdentifier))
                    if (!_mapChecks.containsKey(_entryKey_4)) {
                        _mapChecks.put(_entryKey_4, ArrayList())
                    }
                }
                // reset rewinds the statement so the same bound query can be stepped again for the
                // second pass without rebinding.
                _stmt.reset()
                // All relation loads run between the passes. Each fills its map in place, so the
                // second pass reads complete values.
                dao.loadSenderInfo(_connection, _mapSender)
                dao.loadConversationMembers(_connection, _mapEntryRecipients)
                dao.loadConversationRelations(_connection, _mapBodiesByParent)
                dao.loadConversationRelations(_connection, _mapBodiesById)
                dao.loadCitedDetails(_connection, _mapCriteria)
                dao.loadReferenceItems(_connection, _mapCards)
                dao.loadCitationItems(_connection, _mapReceipts)
                dao.loadLinkedEntries(_connection, _mapChecks)
                // The result list keeps the order of the query rows.
                val _result: MutableList<ConversationRecord> = ArrayList()
                while (_stmt.step()) {
                    // The identifier blob is read afresh for each use, both to build the UUID and
                    // to build each lookup key below.
                    val _tmpUuid: UUID = UuidUtil.toUuid(_stmt.getBlob(_cursorIdentifier))
                    val _tmpDeveloperName: String = _stmt.getText(_cursorDeveloperName)
                    val _tmpCreatedAt: Long? = if (_stmt.isNull(_cursorCreatedAt)) null else _stmt.getLong(_cursorCreatedAt)
                    val _tmpInboundHighWatermarkEntryId: String? = if (_stmt.isNull(_cursorInboundHighWatermarkEntryId)) null else _stmt.getText(_cursorInboundHighWatermarkEntryId)
                    val _tmpOutboundHighWatermarkEntryId: String? = if (_stmt.isNull(_cursorOutboundHighWatermarkEntryId)) null else _stmt.getText(_cursorOutboundHighWatermarkEntryId)
                    val _tmpLastActivityTimestamp: Long = _stmt.getLong(_cursorLastActivityTimestamp)
                    val _tmpPreChatSubmissionTimestamp: Long? = if (_stmt.isNull(_cursorPreChatSubmissionTimestamp)) null else _stmt.getLong(_cursorPreChatSubmissionTimestamp)
                    val _tmpPreChatDetails: PreChatDetails?
                    if (_stmt.isNull(_cursorIsTermsAndConditionsEnabled) && _stmt.isNull(_cursorIsTermsAndConditionsRequired) && _stmt.isNull(_cursorLabel) && _stmt.isNull(_cursorIsChecked) && _stmt.isNull(_cursorErrorType)) {
                        _tmpPreChatDetails = null
                    } else {
                        // With a non-null row elsewhere but NULL here, getLong yields 0 in SQLite,
                        // so the flag becomes false rather than null.
                        val _tmpIsTermsAndConditionsEnabled: Boolean = _stmt.getLong(_cursorIsTermsAndConditionsEnabled).toInt() != 0
                        val _tmp: Int?
                        if (_stmt.isNull(_cursorIsTermsAndConditionsRequired)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getLong(_cursorIsTermsAndConditionsRequired).toInt()
                        }
                        // This keeps tri-state: NULL stays null, 0 gives false and 2 gives true.
                        val _tmpIsTermsAndConditionsRequired: Boolean? = if (_tmp == null) null else _tmp != 0
                        val _tmpLabel: String? = if (_stmt.isNull(_cursorLabel)) null else _stmt.getText(_cursorLabel)
                        val _tmpIsChecked: Boolean = _stmt.getLong(_cursorIsChecked).toInt() != 0
                        val _tmpErrorType: PreChatErrorType = PreChatErrorTypeConverter.toPreChatErrorType(_stmt.getText(_cursorErrorType))
                        _tmpPreChatDetails = PreChatDetails(_tmpIsTermsAndConditionsEnabled, _tmpIsTermsAndConditionsRequired, _tmpLabel, _tmpIsChecked, _tmpErrorType)
                    }
                    val _tmpConversation: ConversationEntry2 = ConversationEntry2(
                        _tmpUuid,
                        _tmpDeveloperName,
                        _tmpCreatedAt,
                        _tmpInboundHighWatermarkEntryId,
                        _tmpOutboundHighWatermarkEntryId,
                        _tmpLastActivityTimestamp,
                        _tmpPreChatSubmissionTimestamp,
                        _tmpPreChatDetails,
                    )
                    // getValue finds the list because the first pass inserted an entry for every
                    // identifier. A loader that removed a key would make this throw.
                    val _tmpSenderInfo: MutableList<SenderInfo> = _mapSender.getValue(ByteArrayKey(_stmt.getBlob(_cursorIdentifier)))
                    val _tmpMembers: MutableList<ConversationMember> = _mapEntryRecipients.getValue(ByteArrayKey(_stmt.getBlob(_cursorIdentifier)))
                    val _tmpInboundKey: String?
                    if (_stmt.isNull(_cursorInboundHighWatermarkEntryId)) {
                        _tmpInboundKey = null
                    } else {
                        _tmpInboundKey = _stmt.getText(_cursorInboundHighWatermarkEntryId)
                    }
                    // A null inbound id yields no entry. A registered id that the loader never
                    // filled also yields null here.
                    val _tmpInboundEntry: ConversationEntryRecord? = if (_tmpInboundKey != null) _mapBodiesByParent.get(_tmpInboundKey) else null
                    val _tmpOutboundKey: String?
                    if (_stmt.isNull(_cursorOutboundHighWatermarkEntryId)) {
                        _tmpOutboundKey = null
                    } else {
                        _tmpOutboundKey = _stmt.getText(_cursorOutboundHighWatermarkEntryId)
                    }
                    val _tmpOutboundEntry: ConversationEntryRecord? = if (_tmpOutboundKey != null) _mapBodiesById.get(_tmpOutboundKey) else null
                    val _tmpCitedDetails: MutableList<CitedDetail> = _mapCriteria.getValue(ByteArrayKey(_stmt.getBlob(_cursorIdentifier)))
                    // The lookup uses the timestamp as the key, matching how the first pass
                    // registered it.
                    val _tmpLastActivityEntry: ConversationEntryRecord? = _mapCards.get(_stmt.getLong(_cursorLastActivityTimestamp))
                    val _tmpCitationItems: MutableList<ConversationEntryRecord> = _mapReceipts.getValue(ByteArrayKey(_stmt.getBlob(_cursorIdentifier)))
                    val _tmpLinkedEntries: MutableList<ConversationEntryRecord> = _mapChecks.getValue(ByteArrayKey(_stmt.getBlob(_cursorIdentifier)))
                    _result.add(
                        ConversationRecord(
                            _tmpConversation,
                            _tmpSenderInfo,
                            _tmpMembers,
                            _tmpInboundEntry,
                            _tmpOutboundEntry,
                            _tmpCitedDetails,
                            _tmpLastActivityEntry,
                            _tmpCitationItems,
                            _tmpLinkedEntries,
                        ),
                    )
                }
                // An empty result set returns an empty list, and every loader runs on its empty
                // map.
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Binds parameters 1 to 6 exactly as queryConversations2 does, but binds no limit and does
         * not step. The caller owns the statement and its remaining parameters.
         */
        @JvmStatic
        public fun bindConversationQueryArgs(
            searchCriteria: Boolean,
            timestamp: Long,
            uuid: UUID?,
            isActive: Boolean,
            _stmt: SQLiteStatement,
        ): Unit {
            // The boolean is stored as 1 or 0.
            _stmt.bindLong(1, if (searchCriteria) 1L else 0L)
            _stmt.bindLong(2, timestamp)
            _stmt.bindLong(3, timestamp)
            if (uuid == null) {
                _stmt.bindNull(4)
            } else {
                _stmt.bindBlob(4, UuidUtil.uuidToByteArray(uuid))
            }
            if (uuid == null) {
                _stmt.bindNull(5)
            } else {
                _stmt.bindBlob(5, UuidUtil.uuidToByteArray(uuid))
            }
            _stmt.bindLong(6, if (isActive) 1L else 0L)
        }

        /**
         * Public static bridge used as a batch callback; it simply invokes the private
         * fetchFormatRecords on the given dao.
         */
        @JvmStatic
        public fun fetchFormatRecordsChunk(
            dao: ConversationDaoImpl,
            _connection: DatabaseConnection,
            _map: RoutingKey<MutableList<FormatRecord>>,
        ): Unit {
            dao.fetchFormatRecords(_connection, _map)
        }

        /**
         * Forwards to the conversation insert adapter and returns its Int result unchanged.
         */
        @JvmStatic
        public fun handleConversation(
            dao: ConversationDaoImpl,
            entity: ConversationEntry2,
            _connection: DatabaseConnection,
        ): Int = dao.__insertAdapterOfConversationEntry2.handle(_connection, entity)

        /**
         * Batch callback target that forwards one chunk to the dao's loadCitedDetails.
         */
        @JvmStatic
        public fun loadCitedDetailsChunk(
            dao: ConversationDaoImpl,
            _connection: DatabaseConnection,
            _map: ConversationKeyMap<ByteArrayKey, MutableList<CitedDetail>>,
        ): Unit {
            dao.loadCitedDetails(_connection, _map)
        }

        /**
         * Batch callback that forwards a chunk to the private fetchSecondaryFormatRecords.
         */
        @JvmStatic
        public fun fetchSecondaryFormatRecordsChunk(
            dao: ConversationDaoImpl,
            _connection: DatabaseConnection,
            _map: RoutingKey<MutableList<FormatRecord>>,
        ): Unit {
            dao.fetchSecondaryFormatRecords(_connection, _map)
        }

        /**
         * Runs a single-step update with the timestamp at parameters 1 and 3 and the uuid bytes at
         * 2. It returns the connection's changed-row count.
         */
        @JvmStatic
        public fun executeTimestampUpdate(
            _sql: String,
            timestamp: Long,
            uuid: UUID,
            _connection: DatabaseConnection,
        ): Int {
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // The uuid is non-null here, so it is always bound as a blob, unlike in the query
                // helpers.
                _stmt.bindLong(1, timestamp)
                _stmt.bindBlob(2, UuidUtil.uuidToByteArray(uuid))
                _stmt.bindLong(3, timestamp)
                // One step is enough for a statement that returns no rows. The result of step is
                // not checked.
                _stmt.step()
                // The count comes from the connection, not from the statement, after the step.
                return ConnectionUtil.getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }

        /**
         * Forwards to the conversation-key insert adapter and returns its Int.
         */
        @JvmStatic
        public fun handleConversationKey(
            dao: ConversationDaoImpl,
            entity: ConversationKey,
            _connection: DatabaseConnection,
        ): Int = dao.__insertAdapterOfConversationKey.handle(_connection, entity)

        /**
         * Bridge letting the batcher reach the private to-one fetchEntryChild for each chunk.
         */
        @JvmStatic
        public fun fetchEntryChildChunk(
            dao: ConversationDaoImpl,
            _connection: DatabaseConnection,
            _map: ConversationKeyMap<String, EntryChildRecord?>,
        ): Unit {
            dao.fetchEntryChild(_connection, _map)
        }

        /**
         * Bridge from the batcher into the private fetchFlagRecord.
         */
        @JvmStatic
        public fun fetchFlagRecordChunk(
            dao: ConversationDaoImpl,
            _connection: DatabaseConnection,
            _map: ConversationKeyMap<String, FlagRecord?>,
        ): Unit {
            dao.fetchFlagRecord(_connection, _map)
        }

        /**
         * Forwards a receipt to its insert adapter and returns the adapter's Int result.
         */
        @JvmStatic
        public fun handleReceipt(
            dao: ConversationDaoImpl,
            entity: ReceiptEntity,
            _connection: DatabaseConnection,
        ): Int = dao.__insertAdapterOfReceiptEntity.handle(_connection, entity)

        /**
         * Bridge from the batcher into the private list-valued fetchEntryChildren.
         */
        @JvmStatic
        public fun fetchEntryChildrenChunk(
            dao: ConversationDaoImpl,
            _connection: DatabaseConnection,
            _map: ConversationKeyMap<String, MutableList<EntryChildRecord>>,
        ): Unit {
            dao.fetchEntryChildren(_connection, _map)
        }

        /**
         * Batch callback target that forwards a chunk to the dao's loadSenderInfo.
         */
        @JvmStatic
        public fun loadSenderInfoChunk(
            dao: ConversationDaoImpl,
            _connection: DatabaseConnection,
            _map: ConversationKeyMap<ByteArrayKey, MutableList<SenderInfo>>,
        ): Unit {
            dao.loadSenderInfo(_connection, _map)
        }
    }
}
