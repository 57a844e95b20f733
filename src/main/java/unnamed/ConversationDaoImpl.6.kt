/*
 * Loads conversation entries together with their related records and exposes observable, paged and
 * update operations on a PreChatDatabase. Each loader runs one statement in two passes: the first
 * pass collects relation keys from every row into per-relation maps, the relation loaders then
 * fill those maps, and the second pass builds one EntryWithRelations per matching row from the row
 * columns and the filled maps. Key sets above 999 are handed to chunking helpers, which call back
 * into a loader with smaller maps. The query methods wrap decoded SQL and table names into flow or
 * paging objects, and the update methods delegate to DatabaseCalls.perform.
 */
package unnamed

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import crypto.strings.StringDecoder
import java.util.UUID

/**
 * Implements ConversationDao over the database passed to the constructor; all statements and
 * suspend calls in the class go through that one database.
 */
class ConversationDaoImpl(
    __db: PreChatDatabase,
) : ConversationDao() {
    /**
     * Database that the flow, paging and update methods hand to their helpers; set once in init
     * and never reassigned.
     */
    val __db: PreChatDatabase

    val __deleteAdapterOfConversationEntry: EntityWriteAdapter<ConversationEntity>

    /**
     * Copies the constructor argument into the field, so the field is set before any method runs.
     */
    init {
        this.__db = __db
    }

    /**
     * Fills _map in place: for each row whose transcriptedTimestamp value is already a key in
     * _map, the built EntryWithRelations is stored under that key. Rows with other or null
     * timestamps are read but not stored.
     */
    fun loadEntriesByConversationIds(_connection: DatabaseConnection, _map: RoutingKey<EntryWithRelations>) {
        // An empty map means no keys to bind, so no statement is prepared or run.
        if (_map.isEmpty()) {
            return
        }
        // Large key sets are loaded in chunks of at most 999 keys.
        if (_map.size() > 999) {
            SparseMapChunks.fetch(_map, false) { _tmpMap ->
                loadSectionsChunk(this, _connection, _tmpMap)
            }
            return
        }
        // Builds the query text with one placeholder per key in _map and prepares it on the given
        // connection; the statement is closed in the finally block below.
        val _stmt = SparseKeyQueries.prepare(_map, QueryText.builder(StringDecoder.decode("PVCMf4")), StringDecoder.decode("PVCMfs"), StringDecoder.decode("PVCMfo"), _connection)
        val _inputSize = _map.size()
        // Bind indexes start at 1, and each bind call returns the next free index, which feeds the
        // following call, so keys land on consecutive placeholders.
        var _argIndex = 1
        for (_index in 0 until _inputSize) {
            _argIndex = SparseKeyBinding.bind(_map, _index, _stmt, _argIndex, _argIndex, 1)
        }
        try {
            // If the result has no transcriptedTimestamp column, the method returns with _map
            // unchanged; the finally block still closes the statement.
            val _cursorIndexOfTranscriptedTimestamp: Int = StatementColumns.indexOf(_stmt, "transcriptedTimestamp")
            if (_cursorIndexOfTranscriptedTimestamp == -1) {
                return
            }
            // One map per relation, keyed by the column value that relation is looked up by; the
            // single-valued maps start with null placeholders and the list maps with empty lists
            // until the loaders below fill them.
            val _collectionEntryRecordBase: ConversationKeyMap<String, ParticipantEntry?> = ConversationKeyMap<String, ParticipantEntry?>()
            val _collectionEntryRecordRepliedWithTsb: ConversationKeyMap<String, EntryBundle?> = ConversationKeyMap<String, EntryBundle?>()
            val _collectionEntryRecordSentMessageReceipt: ConversationKeyMap<String, MutableList<ParticipantEntryRecord>> = ConversationKeyMap<String, MutableList<ParticipantEntryRecord>>()
            val _collectionEntryRecordSentMessageReceiptRepliedWithTsb: ConversationKeyMap<String, EntryBundle?> = ConversationKeyMap<String, EntryBundle?>()
            val _collectionRepliedWithEntryRecord: ConversationKeyMap<String, EntryBundle?> = ConversationKeyMap<String, EntryBundle?>()
            val _collectionEntryRecordRichLinkObj: ConversationKeyMap<String, RichLinkEntry?> = ConversationKeyMap<String, RichLinkEntry?>()
            val _collectionEntryRecordWebViewObj: ConversationKeyMap<String, WebViewEntry?> = ConversationKeyMap<String, WebViewEntry?>()
            val _collectionStreamingToken: ConversationKeyMap<String, MutableList<StreamingToken>> = ConversationKeyMap<String, MutableList<StreamingToken>>()
            val _collectionEntryRecordFormObj: ConversationKeyMap<String, FormEntry?> = ConversationKeyMap<String, FormEntry?>()
            // First pass: only gathers keys. Most relations use column 7, the value later stored
            // as protocolSequenceNumber, while repliedWith and the streaming tokens use column 2,
            // the conversation id.
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(7)
                _collectionEntryRecordBase.put(_tmpKey, null)
                val _tmpKey_1: String
                _tmpKey_1 = _stmt.getText(7)
                _collectionEntryRecordRepliedWithTsb.put(_tmpKey_1, null)
                val _tmpKey_2: String
                _tmpKey_2 = _stmt.getText(7)
                // The containsKey check keeps one list per key, so every row with that key shares
                // the list the loader fills rather than getting a fresh empty one.
                if (!_collectionEntryRecordSentMessageReceipt.containsKey(_tmpKey_2)) {
                    _collectionEntryRecordSentMessageReceipt.put(_tmpKey_2, ArrayList())
                }
                val _tmpKey_3: String
                _tmpKey_3 = _stmt.getText(7)
                _collectionEntryRecordSentMessageReceiptRepliedWithTsb.put(_tmpKey_3, null)
                val _tmpKey_4: String
                _tmpKey_4 = _stmt.getText(2)
                _collectionRepliedWithEntryRecord.put(_tmpKey_4, null)
                val _tmpKey_5: String
                _tmpKey_5 = _stmt.getText(7)
                _collectionEntryRecordRichLinkObj.put(_tmpKey_5, null)
                val _tmpKey_6: String
                _tmpKey_6 = _stmt.getText(7)
                _collectionEntryRecordWebViewObj.put(_tmpKey_6, null)
                val _tmpKey_7: String
                _tmpKey_7 = _stmt.getText(2)
                if (!_collectionStreamingToken.containsKey(_tmpKey_7)) {
                    _collectionStreamingToken.put(_tmpKey_7, ArrayList())
                }
                val _tmpKey_8: String
                _tmpKey_8 = _stmt.getText(7)
                _collectionEntryRecordFormObj.put(_tmpKey_8, null)
            }
            // Rewinds the statement so the second pass reads the same rows again; without it the
            // next step call would find no rows and nothing would be built.
            _stmt.reset()
            // The relation loaders must all run before the second pass, since it only reads from
            // the filled maps. repliedWithTsb for the receipt and repliedWith both use
            // loadEntriesByInReplyToMessageId, one keyed by column 7 and one by column 2.
            loadEntryFields(_connection, _collectionEntryRecordBase)
            loadEntriesByEntryId(_connection, _collectionEntryRecordRepliedWithTsb)
            loadParticipantEntries(_connection, _collectionEntryRecordSentMessageReceipt)
            loadEntriesByInReplyToMessageId(_connection, _collectionEntryRecordSentMessageReceiptRepliedWithTsb)
            loadEntriesByInReplyToMessageId(_connection, _collectionRepliedWithEntryRecord)
            loadRoutingDetails(_connection, _collectionEntryRecordRichLinkObj)
            loadRoutingWorkMap(_connection, _collectionEntryRecordWebViewObj)
            loadStreamingTokens(_connection, _collectionStreamingToken)
            loadFormResults(_connection, _collectionEntryRecordFormObj)
            // Second pass: builds the entries from the same rows, now with every relation map
            // filled.
            while (_stmt.step()) {
                val _tmpKey_9: Long?
                if (_stmt.isNull(_cursorIndexOfTranscriptedTimestamp)) {
                    _tmpKey_9 = null
                } else {
                    _tmpKey_9 = _stmt.getLong(_cursorIndexOfTranscriptedTimestamp)
                }
                // A null transcriptedTimestamp can never match a key in _map, so such rows are
                // skipped.
                if (_tmpKey_9 != null) {
                    if (_map.containsKey(_tmpKey_9)) {
                        val _tmpEntryId: String
                        _tmpEntryId = _stmt.getText(0)
                        val _tmpSubject: UUID
                        _tmpSubject = UuidConverter.fromBlob(_stmt.getBlob(1))
                        val _tmpConversationId: String
                        _tmpConversationId = _stmt.getText(2)
                        val _tmpEntryType: ConversationEntryType
                        _tmpEntryType = toConversationEntryType(_stmt.getText(3))
                        val _tmpEntryOrder: Long?
                        if (_stmt.isNull(4)) {
                            _tmpEntryOrder = null
                        } else {
                            _tmpEntryOrder = _stmt.getLong(4)
                        }
                        val _tmpTranscriptedTimestamp: Long
                        _tmpTranscriptedTimestamp = _stmt.getLong(5)
                        val _tmpStatus: ConversationEntryStatus
                        val _tmp_1: Int
                        // The status column is read as a Long, narrowed to Int and mapped by
                        // ConversationEntryStatus.fromValue.
                        _tmp_1 = _stmt.getLong(6).toInt()
                        _tmpStatus = ConversationEntryStatus.Companion.fromValue(_tmp_1)
                        val _tmpProtocolSequenceNumber: String
                        _tmpProtocolSequenceNumber = _stmt.getText(7)
                        val _tmpIsFromAgent: Int
                        _tmpIsFromAgent = _stmt.getLong(8).toInt()
                        val _tmpErrorInfo: ErrorInfo?
                        if (_stmt.isNull(9) && _stmt.isNull(10)) {
                            _tmpErrorInfo = null
                        } else {
                            val _tmpErrorInfoMessage: String?
                            if (_stmt.isNull(9)) {
                                _tmpErrorInfoMessage = null
                            } else {
                                _tmpErrorInfoMessage = _stmt.getText(9)
                            }
                            val _tmpErrorInfoCode: Int?
                            if (_stmt.isNull(10)) {
                                _tmpErrorInfoCode = null
                            } else {
                                _tmpErrorInfoCode = _stmt.getLong(10).toInt()
                            }
                            _tmpErrorInfo = ErrorInfo(_tmpErrorInfoMessage,_tmpErrorInfoCode,)
                        }
                        val _tmpBase: EntryRecord
                        // The agent flag is stored as an integer: 0 gives false and any other
                        // value gives true, so 1 or 2 both give true.
                        _tmpBase = EntryRecord(_tmpEntryId,_tmpSubject,_tmpConversationId,_tmpEntryType,_tmpEntryOrder,_tmpTranscriptedTimestamp,_tmpStatus,_tmpErrorInfo,_tmpProtocolSequenceNumber,(_tmpIsFromAgent
                        )!= 0)
                        val _tmpSender: ParticipantEntry?
                        val _tmpKey_10: String
                        _tmpKey_10 = _stmt.getText(7)
                        // The sender is looked up in the map filled by loadEntryFields under the
                        // row's column 7 value.
                        _tmpSender = _collectionEntryRecordBase.get(_tmpKey_10)
                        // A row whose sender was not found stops the whole load with an
                        // IllegalStateException from error(), and the rest of the rows are not
                        // built; the finally block still closes the statement.
                        if (_tmpSender == null) {
                            error("Relationship item 'sender' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'entryId' and entityColumn named 'subject'.")
                        }
                        val _tmpRepliedWithTsb: EntryBundle?
                        val _tmpKey_11: String
                        _tmpKey_11 = _stmt.getText(7)
                        _tmpRepliedWithTsb = _collectionEntryRecordRepliedWithTsb.get(_tmpKey_11)
                        val _tmpSentMessageReceipt: List<ParticipantEntryRecord>
                        val _tmpKey_12: String
                        _tmpKey_12 = _stmt.getText(7)
                        // The receipt list is the one created in the first pass for this key and
                        // filled by loadParticipantEntries, so rows with the same key share that
                        // list.
                        _tmpSentMessageReceipt = MapValues.require(_collectionEntryRecordSentMessageReceipt, _tmpKey_12)
                        val _tmpRepliedWithTsb_1: EntryBundle?
                        val _tmpKey_13: String
                        _tmpKey_13 = _stmt.getText(7)
                        _tmpRepliedWithTsb_1 = _collectionEntryRecordSentMessageReceiptRepliedWithTsb.get(_tmpKey_13)
                        val _tmpRepliedWith: EntryBundle?
                        val _tmpKey_14: String
                        _tmpKey_14 = _stmt.getText(2)
                        _tmpRepliedWith = _collectionRepliedWithEntryRecord.get(_tmpKey_14)
                        val _tmpRichLinkObj: RichLinkEntry?
                        val _tmpKey_15: String
                        _tmpKey_15 = _stmt.getText(7)
                        _tmpRichLinkObj = _collectionEntryRecordRichLinkObj.get(_tmpKey_15)
                        val _tmpWebViewObj: WebViewEntry?
                        val _tmpKey_16: String
                        _tmpKey_16 = _stmt.getText(7)
                        _tmpWebViewObj = _collectionEntryRecordWebViewObj.get(_tmpKey_16)
                        val _tmpSections: List<StreamingToken>
                        val _tmpKey_17: String
                        _tmpKey_17 = _stmt.getText(2)
                        // The sections list is keyed by the conversation id in column 2, so all
                        // entries of one conversation get the same list of streaming tokens.
                        _tmpSections = MapValues.require(_collectionStreamingToken, _tmpKey_17)
                        val _tmpFormObj: FormEntry?
                        val _tmpKey_18: String
                        _tmpKey_18 = _stmt.getText(7)
                        _tmpFormObj = _collectionEntryRecordFormObj.get(_tmpKey_18)
                        val _item_1: EntryWithRelations
                        _item_1 = EntryWithRelations(_tmpBase, _tmpSender, _tmpRepliedWithTsb, _tmpSentMessageReceipt, _tmpRepliedWithTsb_1, _tmpRepliedWith, _tmpRichLinkObj, _tmpWebViewObj, _tmpSections, _tmpFormObj)
                        // put replaces any value already under this timestamp, so if two rows
                        // share a timestamp, the row read later is the one kept.
                        _map.put(_tmpKey_9, _item_1)
                    }
                }
            }
        } finally {
            // Closing in finally releases the statement on every path, including the early return
            // and the error thrown for a missing sender.
            _stmt.close()
        }
    }

    /**
     * Returns an observable query rather than running it now: the SQL and all arguments are
     * captured in an EntryListQuery, and FlowQueries.create runs it against the database.
     */
    override fun getEntryListBatchB(limit: Int, conversationId: UUID?, timestamp: Long, orderByActivityDescending: Boolean, isOlderThanTimestamp: Boolean): QueryFlow<List<ConversationRecord>> {
        val _database: PreChatDatabase = __db
        val _penultimateTable: String = StringDecoder.decode("PVCMf5")
        val _lastTable: String = StringDecoder.decode("PVCMfc")
        // The table names are decoded here and passed with the query; the two separately named
        // values are appended as the last two entries.
        val _tableNames: Array<String> = arrayOf(
            StringDecoder.decode("PVCMft"),
            StringDecoder.decode("PVCMfj"),
            StringDecoder.decode("PVCMf7"),
            StringDecoder.decode("PVCMfv"),
            StringDecoder.decode("PVCMfC"),
            StringDecoder.decode("PVCMfh"),
            StringDecoder.decode("PVCM9F"),
            StringDecoder.decode("PVCM9V"),
            StringDecoder.decode("PVCM9P"),
            StringDecoder.decode("PVCM9Y"),
            StringDecoder.decode("PVCM9A"),
            StringDecoder.decode("PVCM9O"),
            StringDecoder.decode("PVCM9B"),
            StringDecoder.decode("PVCM9k"),
            StringDecoder.decode("PVCM9H"),
            StringDecoder.decode("PVCM9T"),
            StringDecoder.decode("PVCM9R"),
            StringDecoder.decode("PVCM98"),
            StringDecoder.decode("PVCM9e"),
            StringDecoder.decode("PVCM9n"),
            StringDecoder.decode("PVCM9S"),
            StringDecoder.decode("PVCM9E"),
            StringDecoder.decode("PVCM9d"),
            StringDecoder.decode("PVCM92"),
            StringDecoder.decode("PVCM9f"),
            StringDecoder.decode("PVCM99"),
            StringDecoder.decode("PVCM9x"),
            StringDecoder.decode("PVCM9u"),
            StringDecoder.decode("PVCM9I"),
            StringDecoder.decode("PVCM93"),
            StringDecoder.decode("PVCM91"),
            StringDecoder.decode("PVCM9U"),
            StringDecoder.decode("PVCM9M"),
            StringDecoder.decode("PVCM9w"),
            StringDecoder.decode("PVCM9b"),
            StringDecoder.decode("PVCM9X"),
            StringDecoder.decode("PVCM9J"),
            StringDecoder.decode("PVCM9g"),
            StringDecoder.decode("PVCM9l"),
            _penultimateTable,
            _lastTable,
        )
        // limit, conversationId, timestamp and the two ordering flags are stored in the query
        // object and only used when the flow runs it.
        return FlowQueries.create(_database, true, _tableNames,
                EntryListQuery(StringDecoder.decode("PVCM9G"), isOlderThanTimestamp, timestamp, conversationId,
                orderByActivityDescending, limit, this))
    }

    /**
     * Appends entries to the list each ConversationKey2 key already maps to; the caller must
     * supply an existing list for every key, since rows whose key has no list are skipped.
     */
    fun loadLinkedEntries(_connection: DatabaseConnection, _map: ConversationKeyMap<ConversationKey2, MutableList<EntryWithRelations>>) {
        // The key set is read once here and later iterated to bind one blob per key.
        val _keys = _map.keys
        if (_map.isEmpty()) {
            return
        }
        // Large key sets are loaded in chunks of at most 999 keys.
        if (_map.size > 999) {
            KeyMapChunks.fetch(_map, true) { _tmpMap ->
                loadLinkedEntriesChunk(this, _connection, _tmpMap)
            }
            return
        }
        val _stmtBuilder = QueryText.builder(StringDecoder.decode("PVCM9y"))
        // Prepares the statement with one placeholder per key in _map; the try block right after
        // binding ensures it is closed.
        val _stmt = KeyMapQueries.prepare(_map, _stmtBuilder, StringDecoder.decode("PVCM9N"), StringDecoder.decode("PVCM9p"), _connection)
        // Keys are bound in the key set's iteration order starting at index 1, so with three keys
        // their bytes go to placeholders 1, 2 and 3.
        var _argIndex = 1
        for (_item in _keys) {
            _stmt.bindBlob(_argIndex, _item.bytes)
            _argIndex++
        }
        try {
            // Row reading and relation loading are shared with loadEntryListBatch; the two methods
            // differ only in the decoded SQL and in the chunk callback.
            readLinkedEntries(_connection, _stmt, _map)
        } finally {
            _stmt.close()
        }
    }

    /**
     * Builds a paging source for conversation records; the query arguments are not bound here but
     * each time the paging source runs the raw query.
     */
    override fun getEntryPageSource(conversationId: UUID?, timestamp: Long, orderByActivityDescending: Boolean,
            isOlderThanTimestamp: Boolean): PageSource<Int, ConversationRecord> {
        // Binding is deferred in this lambda so the same five parameters can be applied to every
        // statement the paging source prepares from the raw query.
        val _onBind: (DatabaseStatement) -> Unit = { _stmt ->
            bindQueryParams(isOlderThanTimestamp, timestamp, conversationId, orderByActivityDescending, _stmt)
        }
        val _sql: String = StringDecoder.decode("PVCM90")
        // Pairs the decoded SQL with the deferred binder; nothing runs against the database yet.
        val _rawQuery = RawQuery(_sql, _onBind)
        val _database: PreChatDatabase = __db
        val _penultimateTable: String = StringDecoder.decode("PVCM96")
        val _lastTable: String = StringDecoder.decode("PVCM9r")
        val _tableNames: Array<String> = arrayOf(
            StringDecoder.decode("PVCM9D"),
            StringDecoder.decode("PVCM9L"),
            StringDecoder.decode("PVCM9W"),
            StringDecoder.decode("PVCM9Q"),
            StringDecoder.decode("PVCM9z"),
            StringDecoder.decode("PVCM9q"),
            StringDecoder.decode("PVCM9a"),
            StringDecoder.decode("PVCM9m"),
            StringDecoder.decode("PVCM9i"),
            StringDecoder.decode("PVCM9Z"),
            StringDecoder.decode("PVCM9K"),
            StringDecoder.decode("PVCM94"),
            StringDecoder.decode("PVCM9s"),
            StringDecoder.decode("PVCM9o"),
            StringDecoder.decode("PVCM95"),
            StringDecoder.decode("PVCM9c"),
            StringDecoder.decode("PVCM9t"),
            StringDecoder.decode("PVCM9j"),
            StringDecoder.decode("PVCM97"),
            StringDecoder.decode("PVCM9v"),
            StringDecoder.decode("PVCM9C"),
            StringDecoder.decode("PVCM9h"),
            StringDecoder.decode("PVCMxF"),
            StringDecoder.decode("PVCMxV"),
            StringDecoder.decode("PVCMxP"),
            StringDecoder.decode("PVCMxY"),
            StringDecoder.decode("PVCMxA"),
            StringDecoder.decode("PVCMxO"),
            StringDecoder.decode("PVCMxB"),
            StringDecoder.decode("PVCMxk"),
            StringDecoder.decode("PVCMxH"),
            StringDecoder.decode("PVCMxT"),
            StringDecoder.decode("PVCMxR"),
            StringDecoder.decode("PVCMx8"),
            StringDecoder.decode("PVCMxe"),
            StringDecoder.decode("PVCMxn"),
            StringDecoder.decode("PVCMxS"),
            StringDecoder.decode("PVCMxE"),
            StringDecoder.decode("PVCMxd"),
            _penultimateTable,
            _lastTable,
        )
        // The page key type is Int; the table names go to EntryPagingSource together with the
        // query and this DAO.
        return EntryPagingSource(_rawQuery, this, _database, _tableNames)
    }

    /**
     * Same flow as loadLinkedEntries, but with its own decoded SQL and chunk callback: binds the
     * key bytes, runs the statement and appends the built entries to each key's list.
     */
    fun loadEntryListBatch(_connection: DatabaseConnection, _map: ConversationKeyMap<ConversationKey2, MutableList<EntryWithRelations>>) {
        val _keys = _map.keys
        if (_map.isEmpty()) {
            return
        }
        // Large key sets are loaded in chunks of at most 999 keys.
        if (_map.size > 999) {
            KeyMapChunks.fetch(_map, true) { _tmpMap ->
                loadEntryListBatchB(this, _connection, _tmpMap)
            }
            return
        }
        // The builder starts from this method's own SQL; the prepare call then adds one
        // placeholder per key.
        val _stmtBuilder = QueryText.builder(StringDecoder.decode("PVCMx2"))
        val _stmt = KeyMapQueries.prepare(_map, _stmtBuilder, StringDecoder.decode("PVCMxf"), StringDecoder.decode("PVCMx9"), _connection)
        var _argIndex = 1
        for (_item in _keys) {
            _stmt.bindBlob(_argIndex, _item.bytes)
            _argIndex++
        }
        try {
            // readLinkedEntries reads the rows and appends to _map; the statement is closed here
            // in finally even if it throws.
            readLinkedEntries(_connection, _stmt, _map)
        } finally {
            _stmt.close()
        }
    }

    // Reads the entry rows of a prepared statement, loads their relations and appends
    // each entry to the list stored under its key (column 11); the caller closes the statement.
    private fun readLinkedEntries(_connection: DatabaseConnection, _stmt: DatabaseStatement, _map: ConversationKeyMap<ConversationKey2, MutableList<EntryWithRelations>>) {
        // Relation maps are created fresh on every call and only live for the duration of this
        // statement.
        val _collectionEntryRecordBase: ConversationKeyMap<String, ParticipantEntry?> = ConversationKeyMap<String, ParticipantEntry?>()
        val _collectionEntryRecordRepliedWithTsb: ConversationKeyMap<String, EntryBundle?> = ConversationKeyMap<String, EntryBundle?>()
        val _collectionEntryRecordSentMessageReceipt: ConversationKeyMap<String, MutableList<ParticipantEntryRecord>> = ConversationKeyMap<String, MutableList<ParticipantEntryRecord>>()
        val _collectionEntryRecordSentMessageReceiptRepliedWithTsb: ConversationKeyMap<String, EntryBundle?> = ConversationKeyMap<String, EntryBundle?>()
        val _collectionRepliedWithEntryRecord: ConversationKeyMap<String, EntryBundle?> = ConversationKeyMap<String, EntryBundle?>()
        val _collectionEntryRecordRichLinkObj: ConversationKeyMap<String, RichLinkEntry?> = ConversationKeyMap<String, RichLinkEntry?>()
        val _collectionEntryRecordWebViewObj: ConversationKeyMap<String, WebViewEntry?> = ConversationKeyMap<String, WebViewEntry?>()
        val _collectionStreamingToken: ConversationKeyMap<String, MutableList<StreamingToken>> = ConversationKeyMap<String, MutableList<StreamingToken>>()
        val _collectionEntryRecordFormObj: ConversationKeyMap<String, FormEntry?> = ConversationKeyMap<String, FormEntry?>()
        // First pass only records relation keys: column 7 for most relations and column 2 for
        // repliedWith and the streaming tokens, as in loadEntriesByConversationIds.
        while (_stmt.step()) {
            _collectionEntryRecordBase.put(_stmt.getText(7), null)
            _collectionEntryRecordRepliedWithTsb.put(_stmt.getText(7), null)
            val _tmpKey: String = _stmt.getText(7)
            if (!_collectionEntryRecordSentMessageReceipt.containsKey(_tmpKey)) {
                _collectionEntryRecordSentMessageReceipt.put(_tmpKey, ArrayList())
            }
            _collectionEntryRecordSentMessageReceiptRepliedWithTsb.put(_stmt.getText(7), null)
            _collectionRepliedWithEntryRecord.put(_stmt.getText(2), null)
            _collectionEntryRecordRichLinkObj.put(_stmt.getText(7), null)
            _collectionEntryRecordWebViewObj.put(_stmt.getText(7), null)
            val _tmpKey_1: String = _stmt.getText(2)
            if (!_collectionStreamingToken.containsKey(_tmpKey_1)) {
                _collectionStreamingToken.put(_tmpKey_1, ArrayList())
            }
            _collectionEntryRecordFormObj.put(_stmt.getText(7), null)
        }
        // Rewinds so the second pass sees the same rows after the loaders have filled the relation
        // maps.
        _stmt.reset()
        loadEntryFields(_connection, _collectionEntryRecordBase)
        loadEntriesByEntryId(_connection, _collectionEntryRecordRepliedWithTsb)
        loadParticipantEntries(_connection, _collectionEntryRecordSentMessageReceipt)
        loadEntriesByInReplyToMessageId(_connection, _collectionEntryRecordSentMessageReceiptRepliedWithTsb)
        loadEntriesByInReplyToMessageId(_connection, _collectionRepliedWithEntryRecord)
        loadRoutingDetails(_connection, _collectionEntryRecordRichLinkObj)
        loadRoutingWorkMap(_connection, _collectionEntryRecordWebViewObj)
        loadStreamingTokens(_connection, _collectionStreamingToken)
        loadFormResults(_connection, _collectionEntryRecordFormObj)
        while (_stmt.step()) {
            // Column 11 is wrapped as a ConversationKey2 and looked up in _map; rows whose key has
            // no list are skipped.
            val _tmpRelation: MutableList<EntryWithRelations>? = _map.get(ConversationKey2(_stmt.getBlob(11)))
            if (_tmpRelation != null) {
                val _tmpEntryId: String = _stmt.getText(0)
                val _tmpSubject: UUID = UuidConverter.fromBlob(_stmt.getBlob(1))
                val _tmpConversationId: String = _stmt.getText(2)
                val _tmpEntryType: ConversationEntryType = toConversationEntryType(_stmt.getText(3))
                val _tmpEntryOrder: Long? = if (_stmt.isNull(4)) null else _stmt.getLong(4)
                val _tmpTranscriptedTimestamp: Long = _stmt.getLong(5)
                val _tmp_1: Int = _stmt.getLong(6).toInt()
                val _tmpStatus: ConversationEntryStatus = ConversationEntryStatus.Companion.fromValue(_tmp_1)
                val _tmpProtocolSequenceNumber: String = _stmt.getText(7)
                val _tmpIsFromAgent: Int = _stmt.getLong(8).toInt()
                val _tmpErrorInfo: ErrorInfo?
                if (_stmt.isNull(9) && _stmt.isNull(10)) {
                    _tmpErrorInfo = null
                } else {
                    val _tmpErrorInfoMessage: String? = if (_stmt.isNull(9)) null else _stmt.getText(9)
                    val _tmpErrorInfoCode: Int? = if (_stmt.isNull(10)) null else _stmt.getLong(10).toInt()
                    _tmpErrorInfo = ErrorInfo(_tmpErrorInfoMessage,_tmpErrorInfoCode,)
                }
                val _tmpBase = EntryRecord(_tmpEntryId,_tmpSubject,_tmpConversationId,_tmpEntryType,_tmpEntryOrder,_tmpTranscriptedTimestamp,_tmpStatus,_tmpErrorInfo,_tmpProtocolSequenceNumber,(_tmpIsFromAgent
                )!= 0)
                // A missing sender throws an IllegalStateException, and the entries appended so
                // far stay in their lists.
                val _tmpSender: ParticipantEntry? = _collectionEntryRecordBase.get(_stmt.getText(7))
                if (_tmpSender == null) {
                    error("Relationship item 'sender' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'entryId' and entityColumn named 'subject'.")
                }
                val _tmpRepliedWithTsb: EntryBundle? = _collectionEntryRecordRepliedWithTsb.get(_stmt.getText(7))
                val _tmpSentMessageReceipt: List<ParticipantEntryRecord> = MapValues.require(_collectionEntryRecordSentMessageReceipt, _stmt.getText(7))
                val _tmpRepliedWithTsb_1: EntryBundle? = _collectionEntryRecordSentMessageReceiptRepliedWithTsb.get(_stmt.getText(7))
                val _tmpRepliedWith: EntryBundle? = _collectionRepliedWithEntryRecord.get(_stmt.getText(2))
                val _tmpRichLinkObj: RichLinkEntry? = _collectionEntryRecordRichLinkObj.get(_stmt.getText(7))
                val _tmpWebViewObj: WebViewEntry? = _collectionEntryRecordWebViewObj.get(_stmt.getText(7))
                val _tmpSections: List<StreamingToken> = MapValues.require(_collectionStreamingToken, _stmt.getText(2))
                val _tmpFormObj: FormEntry? = _collectionEntryRecordFormObj.get(_stmt.getText(7))
                // Entries are appended in row order, so each list keeps the order the statement
                // returned its rows in.
                _tmpRelation.add(EntryWithRelations(_tmpBase, _tmpSender, _tmpRepliedWithTsb, _tmpSentMessageReceipt, _tmpRepliedWithTsb_1, _tmpRepliedWith, _tmpRichLinkObj, _tmpWebViewObj, _tmpSections, _tmpFormObj))
            }
        }
    }

    /**
     * Runs the decoded update statement with the new timestamp and conversation id through
     * DatabaseCalls.perform and returns the Int that call produces.
     */
    override suspend fun updateLastActivityTimestamp(conversationId: UUID, lastActivityTimestamp: Long): Int {
        return DatabaseCalls.perform(__db, false, true,
                LastActivityTimestampUpdate(StringDecoder.decode("PVCMxx"), lastActivityTimestamp, conversationId))
    }

    /**
     * Delegates the inbound watermark update to insertParticipant on a connection supplied by
     * DatabaseCalls.perform, and returns its Int result.
     */
    override suspend fun updateInboundHighWatermark(conversationInboundHighWatermarkUpdate: ConversationInboundHighWatermarkUpdate): Int {
        return DatabaseCalls.perform(__db, false, true) { _connection ->
            insertParticipant(this, conversationInboundHighWatermarkUpdate, _connection)
        }
    }

    /**
     * Delegates the outbound watermark update to insertReceipt on a connection supplied by
     * DatabaseCalls.perform, and returns its Int result.
     */
    override suspend fun updateOutboundHighWatermark(conversationOutboundHighWatermarkUpdate: ConversationOutboundHighWatermarkUpdate): Int {
        return DatabaseCalls.perform(__db, false, true) { _connection ->
            insertReceipt(this, conversationOutboundHighWatermarkUpdate, _connection)
        }
    }

    companion object {
        /**
         * Returns the shared EmptyValues.LIST, so this DAO declares no type converters.
         */
        fun getRequiredConverters(): List<ClassRef<*>> {
            return EmptyValues.LIST
        }
    }
}
