/*
 * Reads conversation rows and their related records from a database connection, and turns stored
 * strings for text input and content types into enum values. Each conversation query runs in two
 * passes over one statement. The first pass collects every key each relation needs, with empty or
 * null placeholders. Then the dao's loader methods fill those collections, and the statement is
 * reset. The second pass builds each ConversationEntity and ConversationRecord from the row
 * columns and the filled collections. The companion functions take the dao and connection as
 * explicit arguments, so code outside the instance can drive these reads.
 */
package unnamed

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import crypto.strings.StringDecoder
import java.util.ArrayList
import java.util.UUID

/**
 * Subclass of ConversationDao that holds one constructor-supplied Bz1 for ConversationEntity. The
 * query logic lives in the private helpers below and in the companion functions, which all read
 * through the connection they are handed.
 */
class ConversationDaoImpl(
    @JvmField
    public val __insertionAdapterOfConversationEntity: Bz1<ConversationEntity>,
) : ConversationDao() {

    /**
     * Fills the lists already stored in parentToChildrenMap with EntryChild rows from one query.
     * It returns nothing, so its only effect is adding to those lists. Rows are matched to a list
     * by the long in column 6, and a parent with no matching rows keeps the list it came in with.
     */
    private fun loadMessageEntries(connection: x15, parentToChildrenMap: Xl3<MutableList<EntryChild>>) {
        // When k() reports true, no statement is prepared and the lists stay as they are.
        if (parentToChildrenMap.k()) {
            return
        }
        // Large key sets are fetched in chunks through the batch loader
        if (parentToChildrenMap.v() > 999) {
            // The lambda goes back into this same method through loadMessageEntriesBatch. A piece
            // that arrives here with v() at or below 999 takes the direct path below, while a
            // larger one is split again. With v() of 1500, for example, the direct query is never
            // built for the whole set at once.
            DO4.a(parentToChildrenMap, true) { chunkedMap -> loadMessageEntriesBatch(this@ConversationDaoImpl, connection, chunkedMap) }
            return
        }
        // Prepares the query with one placeholder per key of the map
        val _stmt: p25 = InQueryPreparer.prepare(parentToChildrenMap, QueryBuilder.start(StringDecoder.decode("PVCMEC")), StringDecoder.decode("PVCMEh"), StringDecoder.decode("PVCMdF"), connection)
        // Bind positions are 1-based, and _argIndex is threaded through every call. The value each
        // bindKeyAt call returns becomes the position for the next key.
        var _argIndex: Int = 1
        val _limit: Int = parentToChildrenMap.v()
        var _i: Int = 0
        while (_i < _limit) {
            // Binds key number _i of the map into the statement. The same _argIndex is passed
            // twice, and the returned index replaces it, so keys land in consecutive placeholders
            // only if bindKeyAt returns the next free position.
            _argIndex = KeyBinder.bindKeyAt(parentToChildrenMap, _i, _stmt, _argIndex, _argIndex, 1)
            _i++
        }
        try {
            // Every column read below uses a fixed position. This means the prepared query must
            // select its columns in the order 0 to 6 that this loop expects.
            while (_stmt.q3()) {
                // Column 6 holds the parent key. It is read as a long and used only to find the
                // list to append to, never passed into EntryChild.
                val _tmpKey: Long = _stmt.getLong(6)
                val _tmpRelation: MutableList<EntryChild>? = parentToChildrenMap.g(_tmpKey)
                // Rows whose key finds no list in the map are dropped without error. This can
                // happen when the query returns a key that was not among those bound.
                if (_tmpRelation == null) {
                    continue
                }
                val _tmp_1: String
                // Column 0 is read with no null check, so this field is treated as always present.
                // The same holds for columns 2, 3 and 5.
                _tmp_1 = _stmt.v5(0)
                // Columns 1 and 4 are nullable. Each one is checked with isNull first and becomes
                // a Kotlin null rather than being read as a string.
                val _tmpValue: String?
                if (_stmt.isNull(1)) {
                    _tmpValue = null
                } else {
                    _tmpValue = _stmt.v5(1)
                }
                val _tmpFormatType: MessageFormat.FormatType
                // Column 2 is a stored string that FormatTypeConverter turns into a
                // MessageFormat.FormatType before construction.
                _tmpFormatType = FormatTypeConverter.toFormatType(_stmt.v5(2))
                val _tmpState: Int
                // Column 3 is read as a long and narrowed with toInt. A stored 2 becomes 2, but a
                // value above Int.MAX_VALUE keeps only its low 32 bits.
                _tmpState = _stmt.getLong(3).toInt()
                val _tmpValue_1: String?
                if (_stmt.isNull(4)) {
                    _tmpValue_1 = null
                } else {
                    _tmpValue_1 = _stmt.v5(4)
                }
                val _tmp_5: String
                _tmp_5 = _stmt.v5(5)
                // Constructor arguments follow the column order 0, 1, 2, 3, 4, 5. Reordering the
                // SELECT without changing the reads above would put values into the wrong fields.
                _tmpRelation.add(EntryChild(_tmp_1, _tmpValue, _tmpFormatType, _tmpState, _tmpValue_1, _tmp_5))
            }
        } finally {
            // Closing in finally releases the statement even when a converter or a read inside the
            // loop throws partway through the rows.
            _stmt.close()
        }
    }

    /**
     * Maps a stored string to TextInputType by exact, case-sensitive equality against two decoded
     * constants, checked in order: Singleline first, then Multiline.
     */
    private fun toTextInputType(__value: String): Input.TextInput.TextInputType {
        if (__value == StringDecoder.decode("PVCMdP")) {
            return Input.TextInput.TextInputType.Singleline
        }
        if (__value == StringDecoder.decode("PVCMdY")) {
            return Input.TextInput.TextInputType.Multiline
        }
        // Any other value, including an empty string, ends in an IllegalArgumentException whose
        // message StringFormatter builds from the decoded template and the rejected value.
        throw IllegalArgumentException(StringFormatter.format(StringDecoder.decode("PVCMdA"), __value))
    }

    /**
     * Turns a stored string into a TextContentType. Each branch compares the value with one
     * decoded constant and returns the enum member named beside it.
     */
    private fun toTextContentType(__value: String): Input.TextInput.TextContentType {
        // A when expression takes the first branch whose decoded constant equals the value. If two
        // constants decoded to the same text, only the earlier branch could ever match.
        when (__value) {
            StringDecoder.decode("PVCME4") -> return Input.TextInput.TextContentType.PostalCode
            StringDecoder.decode("PVCMED") -> return Input.TextInput.TextContentType.Sublocality
            StringDecoder.decode("PVCME5") -> return Input.TextInput.TextContentType.AddressCityAndState
            StringDecoder.decode("PVCMEW") -> return Input.TextInput.TextContentType.AddressCity
            StringDecoder.decode("PVCMEL") -> return Input.TextInput.TextContentType.AddressState
            StringDecoder.decode("PVCME7") -> return Input.TextInput.TextContentType.FullStreetAddress
            StringDecoder.decode("PVCMEG") -> return Input.TextInput.TextContentType.StreetAddressLine1
            StringDecoder.decode("PVCMEl") -> return Input.TextInput.TextContentType.StreetAddressLine2
            StringDecoder.decode("PVCMEQ") -> return Input.TextInput.TextContentType.CountryName
            StringDecoder.decode("PVCMEN") -> return Input.TextInput.TextContentType.OrganizationName
            StringDecoder.decode("PVCMEs") -> return Input.TextInput.TextContentType.GivenName
            StringDecoder.decode("PVCMEc") -> return Input.TextInput.TextContentType.FamilyName
            StringDecoder.decode("PVCMEq") -> return Input.TextInput.TextContentType.Name
            StringDecoder.decode("PVCMEt") -> return Input.TextInput.TextContentType.JobTitle
            StringDecoder.decode("PVCMEy") -> return Input.TextInput.TextContentType.Location
            StringDecoder.decode("PVCME6") -> return Input.TextInput.TextContentType.MiddleName
            StringDecoder.decode("PVCMEz") -> return Input.TextInput.TextContentType.Nickname
            StringDecoder.decode("PVCMEo") -> return Input.TextInput.TextContentType.EmailAddress
            StringDecoder.decode("PVCMEi") -> return Input.TextInput.TextContentType.NewPassword
            StringDecoder.decode("PVCME0") -> return Input.TextInput.TextContentType.NameSuffix
            StringDecoder.decode("PVCMEp") -> return Input.TextInput.TextContentType.Password
            StringDecoder.decode("PVCMEj") -> return Input.TextInput.TextContentType.CreditCardNumber
            StringDecoder.decode("PVCMEr") -> return Input.TextInput.TextContentType.NamePrefix
            StringDecoder.decode("PVCMEm") -> return Input.TextInput.TextContentType.TelephoneNumber
            StringDecoder.decode("PVCMEK") -> return Input.TextInput.TextContentType.OneTimeCode
            StringDecoder.decode("PVCMEa") -> return Input.TextInput.TextContentType.URL
            StringDecoder.decode("PVCMEZ") -> return Input.TextInput.TextContentType.Username
        }
        // An unmatched value falls through the when block. It is reported as an
        // IllegalArgumentException whose message is a decoded prefix followed by the raw value,
        // with no formatting step.
        throw IllegalArgumentException(StringDecoder.decode("PVCMEv").plus(__value))
    }

    /**
     * Companion entry points receive the dao instance as an argument instead of using this. This
     * lets lambdas and callers outside the instance reach the instance's private loaders.
     */
    public companion object {
        /**
         * Forwards all three arguments unchanged to loadSectionsChunkB and returns nothing of its
         * own.
         */
        public fun loadConversationsByMap(
            _dao: ConversationDaoImpl,
            _connection: x15,
            _mapKeys: Xl3<ConversationEntryRecord?>,
        ): Unit {
            loadSectionsChunkB(_dao, _connection, _mapKeys)
        }

        /**
         * Gives the chunking lambda in loadMessageEntries a route back into that private method.
         * The chunk it receives is passed through as the map of lists to fill.
         */
        public fun loadMessageEntriesBatch(
            obj: ConversationDaoImpl,
            sQLiteConnection: x15,
            longSparseArray: Xl3<MutableList<EntryChild>>,
        ): Unit {
            obj.loadMessageEntries(sQLiteConnection, longSparseArray)
        }

        /**
         * Passes its four arguments, in the same order, to deleteEntriesByConversation and returns
         * that call's Int unchanged.
         */
        public fun removeEntriesByConversation(
            seen: String,
            skip: Long,
            debug: UUID,
            connection: x15,
        ): Int = deleteEntriesByConversation(seen, skip, debug, connection)

        /**
         * Runs the SQL passed in none with eight bound values and returns one ConversationRecord
         * per row, in the order the rows come back. Each record carries its entity plus eight
         * relations gathered by the dao loaders between the two passes.
         */
        public fun queryConversations(
            none: String,
            query: Boolean,
            skip: Long,
            acquire: UUID?,
            __cancellationSignal: Boolean,
            entry: Int,
            _dao: ConversationDaoImpl,
            it: x15,
        ): List<ConversationRecord> {
            // The SQL text comes from the caller, so it must have exactly the eight placeholders
            // bound below, in the same order.
            val _sql: String = none
            val _stmt: p25 = it.u3(_sql)
            try {
                var _argIndex: Int = 1
                val _tmp: Long
                // Booleans are bound as longs: true becomes 1 and false becomes 0. The same rule
                // is used for __cancellationSignal at position 6.
                if (query) {
                    _tmp = 1
                } else {
                    _tmp = 0
                }
                _stmt.X(_argIndex, _tmp)
                _argIndex = 2
                // skip is bound at both position 2 and position 3. The SQL therefore sees the same
                // value in two separate placeholders.
                _stmt.X(_argIndex, skip)
                _argIndex = 3
                _stmt.X(_argIndex, skip)
                _argIndex = 4
                // acquire fills positions 4 and 5. When it is present, it is bound through Z with
                // the result of Ip6.b(acquire). When it is null, d0 is called on that position
                // instead.
                if (acquire == null) {
                    _stmt.d0(_argIndex)
                } else {
                    _stmt.Z(_argIndex, Ip6.b(acquire))
                }
                _argIndex = 5
                if (acquire == null) {
                    _stmt.d0(_argIndex)
                } else {
                    _stmt.Z(_argIndex, Ip6.b(acquire))
                }
                _argIndex = 6
                val _tmp_1: Long
                if (__cancellationSignal) {
                    _tmp_1 = 1
                } else {
                    _tmp_1 = 0
                }
                _stmt.X(_argIndex, _tmp_1)
                _argIndex = 7
                // entry is bound as a long at positions 7 and 8. For example, query true, skip 50,
                // acquire null, __cancellationSignal false and entry 20 give 1, 50, 50, d0, d0, 0,
                // 20, 20 across positions 1 to 8.
                _stmt.X(_argIndex, entry.toLong())
                _argIndex = 8
                _stmt.X(_argIndex, entry.toLong())
                // Column positions are looked up once by column name. The reads that follow then
                // work by position, and they depend on the SQL returning columns with these exact
                // names.
                val _cursorIndexOfUuid: Int = s25.c(_stmt, "identifier")
                val _cursorIndexOfDeveloperName: Int = s25.c(_stmt, "developerName")
                val _cursorIndexOfCreatedAt: Int = s25.c(_stmt, "createdAt")
                val _cursorIndexOfInboundHighWatermarkEntityId: Int = s25.c(_stmt, "inboundHighWatermarkEntryId")
                val _cursorIndexOfOutboundHighWatermarkEntityId: Int = s25.c(_stmt, "outboundHighWatermarkEntryId")
                val _cursorIndexOfLastInboundActivityEntityTimestamp: Int = s25.c(_stmt, "lastActivityTimestamp")
                val _cursorIndexOfPreChatSubmissionTimestamp: Int = s25.c(_stmt, "preChatSubmissionTimestamp")
                val _cursorIndexOfIsTermsAndConditionsEnabled: Int = s25.c(_stmt, "isTermsAndConditionsEnabled")
                val _cursorIndexOfIsTermsAndConditionsRequired: Int = s25.c(_stmt, "isTermsAndConditionsRequired")
                val _cursorIndexOfTermsAndConditionsLabel: Int = s25.c(_stmt, "label")
                val _cursorIndexOfIsTermsAndConditionsChecked: Int = s25.c(_stmt, "isChecked")
                val _cursorIndexOfPreChatErrorType: Int = s25.c(_stmt, "errorType")
                // Each collection gathers one relation's keys in the first pass and is then filled
                // by one dao loader. The lists and records stored here are what end up inside the
                // returned ConversationRecord objects.
                val _collectionSender: cv<wW, MutableList<SenderInfo>> = cv<wW, MutableList<SenderInfo>>()
                val _collectionCited: cv<wW, MutableList<CitedDetails>> = cv<wW, MutableList<CitedDetails>>()
                val _collectionParentRelation: cv<String, ConversationEntryRecord?> = cv<String, ConversationEntryRecord?>()
                val _collectionOutboundRelation: cv<String, ConversationEntryRecord?> = cv<String, ConversationEntryRecord?>()
                val _collectionConversationMembers: cv<wW, MutableList<ConversationMember>> = cv<wW, MutableList<ConversationMember>>()
                val _collectionConversationSectionsReference: Xl3<ConversationEntryRecord?> = Xl3<ConversationEntryRecord?>()
                val _collectionEntryReferences: cv<wW, MutableList<ConversationEntryRecord>> = cv<wW, MutableList<ConversationEntryRecord>>()
                val _collectionLinkedEntries: cv<wW, MutableList<ConversationEntryRecord>> = cv<wW, MutableList<ConversationEntryRecord>>()
                // The first pass only registers keys and placeholders. No ConversationRecord is
                // built until the loaders have run.
                while (_stmt.q3()) {
                    // The identifier blob is wrapped in wW and used as the key. The containsKey
                    // guard means that rows whose wrapped identifiers compare as equal share a
                    // single list, instead of replacing one another's list.
                    val _tmpKey: wW = wW(_stmt.getBlob(_cursorIndexOfUuid))
                    if (!_collectionSender.containsKey(_tmpKey)) {
                        _collectionSender.put(_tmpKey, ArrayList<SenderInfo>())
                    }
                    val _tmpKey_1: wW = wW(_stmt.getBlob(_cursorIndexOfUuid))
                    if (!_collectionCited.containsKey(_tmpKey_1)) {
                        _collectionCited.put(_tmpKey_1, ArrayList<CitedDetails>())
                    }
                    val _tmpKey_2: String?
                    if (_stmt.isNull(_cursorIndexOfInboundHighWatermarkEntityId)) {
                        _tmpKey_2 = null
                    } else {
                        _tmpKey_2 = _stmt.v5(_cursorIndexOfInboundHighWatermarkEntityId)
                    }
                    // A watermark id is registered only when its column is not null, and always
                    // with a null value. Repeated ids just reset that placeholder before loading.
                    if (_tmpKey_2 != null) {
                        _collectionParentRelation.put(_tmpKey_2, null)
                    }
                    val _tmpKey_3: String?
                    if (_stmt.isNull(_cursorIndexOfOutboundHighWatermarkEntityId)) {
                        _tmpKey_3 = null
                    } else {
                        _tmpKey_3 = _stmt.v5(_cursorIndexOfOutboundHighWatermarkEntityId)
                    }
                    if (_tmpKey_3 != null) {
                        _collectionOutboundRelation.put(_tmpKey_3, null)
                    }
                    val _tmpKey_4: wW = wW(_stmt.getBlob(_cursorIndexOfUuid))
                    if (!_collectionConversationMembers.containsKey(_tmpKey_4)) {
                        _collectionConversationMembers.put(_tmpKey_4, ArrayList<ConversationMember>())
                    }
                    // lastActivityTimestamp is the key for the sections relation. It is stored
                    // through m with a null placeholder, so rows with the same timestamp share one
                    // slot.
                    val _tmpKey_5: Long = _stmt.getLong(_cursorIndexOfLastInboundActivityEntityTimestamp)
                    _collectionConversationSectionsReference.m(_tmpKey_5, null)
                    val _tmpKey_6: wW = wW(_stmt.getBlob(_cursorIndexOfUuid))
                    if (!_collectionEntryReferences.containsKey(_tmpKey_6)) {
                        _collectionEntryReferences.put(_tmpKey_6, ArrayList<ConversationEntryRecord>())
                    }
                    val _tmpKey_7: wW = wW(_stmt.getBlob(_cursorIndexOfUuid))
                    if (!_collectionLinkedEntries.containsKey(_tmpKey_7)) {
                        _collectionLinkedEntries.put(_tmpKey_7, ArrayList<ConversationEntryRecord>())
                    }
                }
                // Resetting only after the key pass means the loaders see the full set of keys.
                // The second loop then reads the same statement again, so the keys it looks up
                // match the ones gathered above.
                _stmt.reset()
                // Each loader fills the collection passed to it through the same connection. The
                // inbound and outbound watermark collections are kept apart and are each filled by
                // their own loadConversationRelations call.
                _dao.loadSenderInfo(it, _collectionSender)
                _dao.loadCitedDetails(it, _collectionCited)
                _dao.loadConversationRelations(it, _collectionParentRelation)
                _dao.loadConversationRelations(it, _collectionOutboundRelation)
                _dao.loadConversationMembers(it, _collectionConversationMembers)
                _dao.loadReferenceChunk(it, _collectionConversationSectionsReference)
                _dao.loadEntryReferences(it, _collectionEntryReferences)
                _dao.loadLinkedEntries(it, _collectionLinkedEntries)
                val _result: MutableList<ConversationRecord> = ArrayList<ConversationRecord>()
                // The second pass builds one ConversationEntity per row and attaches the filled
                // relations, using the same keys read in the first pass.
                while (_stmt.q3()) {
                    val _tmpRelation: ConversationEntity
                    val _tmpUuid: UUID
                    // Ip6.a takes the identifier blob to produce the UUID kept on the entity. The
                    // same blob is also wrapped in wW as the relation key.
                    _tmpUuid = Ip6.a(_stmt.getBlob(_cursorIndexOfUuid))
                    val _tmpDeveloperName: String
                    _tmpDeveloperName = _stmt.v5(_cursorIndexOfDeveloperName)
                    val _tmpCreatedAt: Long?
                    if (_stmt.isNull(_cursorIndexOfCreatedAt)) {
                        _tmpCreatedAt = null
                    } else {
                        _tmpCreatedAt = _stmt.getLong(_cursorIndexOfCreatedAt)
                    }
                    val _tmpInboundHighWatermarkEntityId: String?
                    if (_stmt.isNull(_cursorIndexOfInboundHighWatermarkEntityId)) {
                        _tmpInboundHighWatermarkEntityId = null
                    } else {
                        _tmpInboundHighWatermarkEntityId = _stmt.v5(_cursorIndexOfInboundHighWatermarkEntityId)
                    }
                    val _tmpOutboundHighWatermarkEntityId: String?
                    if (_stmt.isNull(_cursorIndexOfOutboundHighWatermarkEntityId)) {
                        _tmpOutboundHighWatermarkEntityId = null
                    } else {
                        _tmpOutboundHighWatermarkEntityId = _stmt.v5(_cursorIndexOfOutboundHighWatermarkEntityId)
                    }
                    val _tmpLastInboundActivityEntityTimestamp: Long
                    _tmpLastInboundActivityEntityTimestamp = _stmt.getLong(_cursorIndexOfLastInboundActivityEntityTimestamp)
                    val _tmpPreChatSubmissionTimestamp: Long?
                    if (_stmt.isNull(_cursorIndexOfPreChatSubmissionTimestamp)) {
                        _tmpPreChatSubmissionTimestamp = null
                    } else {
                        _tmpPreChatSubmissionTimestamp = _stmt.getLong(_cursorIndexOfPreChatSubmissionTimestamp)
                    }
                    // TermsAndConditions is null only when all five of its columns are null. If
                    // any one of them holds a value, an object is built from all five.
                    val _tmpTermsAndConditions: TermsAndConditions?
                    if (_stmt.isNull(_cursorIndexOfIsTermsAndConditionsEnabled) && _stmt.isNull(_cursorIndexOfIsTermsAndConditionsRequired) && _stmt.isNull(_cursorIndexOfTermsAndConditionsLabel) && _stmt.isNull(_cursorIndexOfIsTermsAndConditionsChecked) && _stmt.isNull(_cursorIndexOfPreChatErrorType)) {
                        _tmpTermsAndConditions = null
                    } else {
                        val _tmp_2: Boolean
                        // Enabled and checked are read as longs, and any nonzero value counts as
                        // true. A stored 0 gives false, and stored values of 1 or 7 both give
                        // true.
                        _tmp_2 = _stmt.getLong(_cursorIndexOfIsTermsAndConditionsEnabled).toInt() != 0
                        val _tmpIsTermsAndConditionsRequired: Boolean?
                        val _tmp_3: Int?
                        if (_stmt.isNull(_cursorIndexOfIsTermsAndConditionsRequired)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _stmt.getLong(_cursorIndexOfIsTermsAndConditionsRequired).toInt()
                        }
                        // Required keeps three states: a null column stays null, 0 becomes false,
                        // and any other number becomes true.
                        _tmpIsTermsAndConditionsRequired = if (_tmp_3 == null) null else if (_tmp_3 != 0) true else false
                        val _tmpTermsAndConditionsLabel: String?
                        if (_stmt.isNull(_cursorIndexOfTermsAndConditionsLabel)) {
                            _tmpTermsAndConditionsLabel = null
                        } else {
                            _tmpTermsAndConditionsLabel = _stmt.v5(_cursorIndexOfTermsAndConditionsLabel)
                        }
                        val _tmp_5: Boolean
                        _tmp_5 = _stmt.getLong(_cursorIndexOfIsTermsAndConditionsChecked).toInt() != 0
                        // The error-type column is read as a string and handed to
                        // PreChatErrorTypeConverter to produce the nullable PreChatErrorType.
                        val _tmpPreChatErrorType: PreChatErrorType?
                        _tmpPreChatErrorType = PreChatErrorTypeConverter.toPreChatErrorType(_stmt.v5(_cursorIndexOfPreChatErrorType))
                        _tmpTermsAndConditions = TermsAndConditions(_tmp_2, _tmpIsTermsAndConditionsRequired, _tmpTermsAndConditionsLabel, _tmp_5, _tmpPreChatErrorType)
                    }
                    // Arguments follow the entity's field order: identifier, developer name,
                    // created time, inbound and outbound watermark ids, last activity timestamp,
                    // prechat submission time and terms.
                    _tmpRelation = ConversationEntity(_tmpUuid, _tmpDeveloperName, _tmpCreatedAt, _tmpInboundHighWatermarkEntityId, _tmpOutboundHighWatermarkEntityId, _tmpLastInboundActivityEntityTimestamp, _tmpPreChatSubmissionTimestamp, _tmpTermsAndConditions)
                    val _tmpSenderInfoRelation: MutableList<SenderInfo>
                    val _tmpKey_8: wW = wW(_stmt.getBlob(_cursorIndexOfUuid))
                    // getValue depends on the first pass having registered this identifier. Every
                    // list-based relation is looked up this way, while the nullable relations use
                    // get or g.
                    _tmpSenderInfoRelation = _collectionSender.getValue(_tmpKey_8)
                    val _tmpCitedDetailsRelation: MutableList<CitedDetails>
                    val _tmpKey_9: wW = wW(_stmt.getBlob(_cursorIndexOfUuid))
                    _tmpCitedDetailsRelation = _collectionCited.getValue(_tmpKey_9)
                    val _tmpParentConversationRelation: ConversationEntryRecord?
                    val _tmpKey_10: String?
                    if (_stmt.isNull(_cursorIndexOfInboundHighWatermarkEntityId)) {
                        _tmpKey_10 = null
                    } else {
                        _tmpKey_10 = _stmt.v5(_cursorIndexOfInboundHighWatermarkEntityId)
                    }
                    // The parent relation is looked up by the inbound watermark id. A null id
                    // yields a null relation without any lookup, and an id the loader left
                    // unfilled yields its null placeholder.
                    if (_tmpKey_10 != null) {
                        _tmpParentConversationRelation = _collectionParentRelation.get(_tmpKey_10)
                    } else {
                        _tmpParentConversationRelation = null
                    }
                    val _tmpOutboundConversationRelation: ConversationEntryRecord?
                    val _tmpKey_11: String?
                    if (_stmt.isNull(_cursorIndexOfOutboundHighWatermarkEntityId)) {
                        _tmpKey_11 = null
                    } else {
                        _tmpKey_11 = _stmt.v5(_cursorIndexOfOutboundHighWatermarkEntityId)
                    }
                    if (_tmpKey_11 != null) {
                        _tmpOutboundConversationRelation = _collectionOutboundRelation.get(_tmpKey_11)
                    } else {
                        _tmpOutboundConversationRelation = null
                    }
                    val _tmpConversationMembersRelation: MutableList<ConversationMember>
                    val _tmpKey_12: wW = wW(_stmt.getBlob(_cursorIndexOfUuid))
                    _tmpConversationMembersRelation = _collectionConversationMembers.getValue(_tmpKey_12)
                    val _tmpConversationSectionsReferenceRelation: ConversationEntryRecord?
                    val _tmpKey_13: Long = _stmt.getLong(_cursorIndexOfLastInboundActivityEntityTimestamp)
                    // The sections reference comes from g with the row's lastActivityTimestamp.
                    // Rows with equal timestamps therefore receive the same record.
                    _tmpConversationSectionsReferenceRelation = _collectionConversationSectionsReference.g(_tmpKey_13)
                    val _tmpEntryReferencesRelation: MutableList<ConversationEntryRecord>
                    val _tmpKey_14: wW = wW(_stmt.getBlob(_cursorIndexOfUuid))
                    _tmpEntryReferencesRelation = _collectionEntryReferences.getValue(_tmpKey_14)
                    val _tmpLinkedEntriesRelation: MutableList<ConversationEntryRecord>
                    val _tmpKey_15: wW = wW(_stmt.getBlob(_cursorIndexOfUuid))
                    _tmpLinkedEntriesRelation = _collectionLinkedEntries.getValue(_tmpKey_15)
                    // The nine parts are passed in a fixed order: entity, senders, cited details,
                    // parent relation, outbound relation, members, sections reference, entry
                    // references and linked entries.
                    val _item: ConversationRecord = ConversationRecord(_tmpRelation, _tmpSenderInfoRelation, _tmpCitedDetailsRelation, _tmpParentConversationRelation, _tmpOutboundConversationRelation, _tmpConversationMembersRelation, _tmpConversationSectionsReferenceRelation, _tmpEntryReferencesRelation, _tmpLinkedEntriesRelation)
                    _result.add(_item)
                }
                return _result
            } finally {
                // The statement is closed whether the method returns the list or a read, converter
                // or loader throws.
                _stmt.close()
            }
        }

        /**
         * Looks up one conversation by uuid, following the same two-pass assembly as
         * queryConversations. It returns a record built from the first row after reset, or null
         * when that row is missing.
         */
        public fun findConversation(
            none: String,
            uuid: UUID,
            _dao: ConversationDaoImpl,
            sQLiteConnection: x15,
        ): ConversationRecord? {
            val _sql: String = none
            val _stmt: p25 = sQLiteConnection.u3(_sql)
            try {
                var _argIndex: Int = 1
                // The caller's SQL must have a single placeholder, at position 1, which receives
                // the uuid converted through Ip6.b.
                _stmt.Z(_argIndex, Ip6.b(uuid))
                val _cursorIndexOfUuid: Int = s25.c(_stmt, "identifier")
                val _cursorIndexOfDeveloperName: Int = s25.c(_stmt, "developerName")
                val _cursorIndexOfCreatedAt: Int = s25.c(_stmt, "createdAt")
                val _cursorIndexOfInboundHighWatermarkEntityId: Int = s25.c(_stmt, "inboundHighWatermarkEntryId")
                val _cursorIndexOfOutboundHighWatermarkEntityId: Int = s25.c(_stmt, "outboundHighWatermarkEntryId")
                val _cursorIndexOfLastInboundActivityEntityTimestamp: Int = s25.c(_stmt, "lastActivityTimestamp")
                val _cursorIndexOfPreChatSubmissionTimestamp: Int = s25.c(_stmt, "preChatSubmissionTimestamp")
                val _cursorIndexOfIsTermsAndConditionsEnabled: Int = s25.c(_stmt, "isTermsAndConditionsEnabled")
                val _cursorIndexOfIsTermsAndConditionsRequired: Int = s25.c(_stmt, "isTermsAndConditionsRequired")
                val _cursorIndexOfTermsAndConditionsLabel: Int = s25.c(_stmt, "label")
                val _cursorIndexOfIsTermsAndConditionsChecked: Int = s25.c(_stmt, "isChecked")
                val _cursorIndexOfPreChatErrorType: Int = s25.c(_stmt, "errorType")
                val _collectionSender: cv<wW, MutableList<SenderInfo>> = cv<wW, MutableList<SenderInfo>>()
                val _collectionCited: cv<wW, MutableList<CitedDetails>> = cv<wW, MutableList<CitedDetails>>()
                val _collectionParentRelation: cv<String, ConversationEntryRecord?> = cv<String, ConversationEntryRecord?>()
                val _collectionOutboundRelation: cv<String, ConversationEntryRecord?> = cv<String, ConversationEntryRecord?>()
                val _collectionConversationMembers: cv<wW, MutableList<ConversationMember>> = cv<wW, MutableList<ConversationMember>>()
                val _collectionConversationSectionsReference: Xl3<ConversationEntryRecord?> = Xl3<ConversationEntryRecord?>()
                val _collectionEntryReferences: cv<wW, MutableList<ConversationEntryRecord>> = cv<wW, MutableList<ConversationEntryRecord>>()
                val _collectionLinkedEntries: cv<wW, MutableList<ConversationEntryRecord>> = cv<wW, MutableList<ConversationEntryRecord>>()
                // Every row is scanned for keys, even though only the first is later turned into a
                // record. Relations are therefore loaded for all returned identifiers.
                while (_stmt.q3()) {
                    val _tmpKey: wW = wW(_stmt.getBlob(_cursorIndexOfUuid))
                    if (!_collectionSender.containsKey(_tmpKey)) {
                        _collectionSender.put(_tmpKey, ArrayList<SenderInfo>())
                    }
                    val _tmpKey_1: wW = wW(_stmt.getBlob(_cursorIndexOfUuid))
                    if (!_collectionCited.containsKey(_tmpKey_1)) {
                        _collectionCited.put(_tmpKey_1, ArrayList<CitedDetails>())
                    }
                    val _tmpKey_2: String?
                    if (_stmt.isNull(_cursorIndexOfInboundHighWatermarkEntityId)) {
                        _tmpKey_2 = null
                    } else {
                        _tmpKey_2 = _stmt.v5(_cursorIndexOfInboundHighWatermarkEntityId)
                    }
                    if (_tmpKey_2 != null) {
                        _collectionParentRelation.put(_tmpKey_2, null)
                    }
                    val _tmpKey_3: String?
                    if (_stmt.isNull(_cursorIndexOfOutboundHighWatermarkEntityId)) {
                        _tmpKey_3 = null
                    } else {
                        _tmpKey_3 = _stmt.v5(_cursorIndexOfOutboundHighWatermarkEntityId)
                    }
                    if (_tmpKey_3 != null) {
                        _collectionOutboundRelation.put(_tmpKey_3, null)
                    }
                    val _tmpKey_4: wW = wW(_stmt.getBlob(_cursorIndexOfUuid))
                    if (!_collectionConversationMembers.containsKey(_tmpKey_4)) {
                        _collectionConversationMembers.put(_tmpKey_4, ArrayList<ConversationMember>())
                    }
                    val _tmpKey_5: Long = _stmt.getLong(_cursorIndexOfLastInboundActivityEntityTimestamp)
                    _collectionConversationSectionsReference.m(_tmpKey_5, null)
                    val _tmpKey_6: wW = wW(_stmt.getBlob(_cursorIndexOfUuid))
                    if (!_collectionEntryReferences.containsKey(_tmpKey_6)) {
                        _collectionEntryReferences.put(_tmpKey_6, ArrayList<ConversationEntryRecord>())
                    }
                    val _tmpKey_7: wW = wW(_stmt.getBlob(_cursorIndexOfUuid))
                    if (!_collectionLinkedEntries.containsKey(_tmpKey_7)) {
                        _collectionLinkedEntries.put(_tmpKey_7, ArrayList<ConversationEntryRecord>())
                    }
                }
                // The reset has to sit between the key pass and the single read below. Otherwise
                // the record read could not line up with the keys collected.
                _stmt.reset()
                _dao.loadSenderInfo(sQLiteConnection, _collectionSender)
                _dao.loadCitedDetails(sQLiteConnection, _collectionCited)
                _dao.loadConversationRelations(sQLiteConnection, _collectionParentRelation)
                _dao.loadConversationRelations(sQLiteConnection, _collectionOutboundRelation)
                _dao.loadConversationMembers(sQLiteConnection, _collectionConversationMembers)
                _dao.loadReferenceChunk(sQLiteConnection, _collectionConversationSectionsReference)
                _dao.loadEntryReferences(sQLiteConnection, _collectionEntryReferences)
                _dao.loadLinkedEntries(sQLiteConnection, _collectionLinkedEntries)
                val _result: ConversationRecord?
                if (_stmt.q3()) {
                    val _tmpRelation: ConversationEntity
                    val _tmpUuid: UUID
                    _tmpUuid = Ip6.a(_stmt.getBlob(_cursorIndexOfUuid))
                    val _tmpDeveloperName: String
                    _tmpDeveloperName = _stmt.v5(_cursorIndexOfDeveloperName)
                    val _tmpCreatedAt: Long?
                    if (_stmt.isNull(_cursorIndexOfCreatedAt)) {
                        _tmpCreatedAt = null
                    } else {
                        _tmpCreatedAt = _stmt.getLong(_cursorIndexOfCreatedAt)
                    }
                    val _tmpInboundHighWatermarkEntityId: String?
                    if (_stmt.isNull(_cursorIndexOfInboundHighWatermarkEntityId)) {
                        _tmpInboundHighWatermarkEntityId = null
                    } else {
                        _tmpInboundHighWatermarkEntityId = _stmt.v5(_cursorIndexOfInboundHighWatermarkEntityId)
                    }
                    val _tmpOutboundHighWatermarkEntityId: String?
                    if (_stmt.isNull(_cursorIndexOfOutboundHighWatermarkEntityId)) {
                        _tmpOutboundHighWatermarkEntityId = null
                    } else {
                        _tmpOutboundHighWatermarkEntityId = _stmt.v5(_cursorIndexOfOutboundHighWatermarkEntityId)
                    }
                    val _tmpLastInboundActivityEntityTimestamp: Long
                    _tmpLastInboundActivityEntityTimestamp = _stmt.getLong(_cursorIndexOfLastInboundActivityEntityTimestamp)
                    val _tmpPreChatSubmissionTimestamp: Long?
                    if (_stmt.isNull(_cursorIndexOfPreChatSubmissionTimestamp)) {
                        _tmpPreChatSubmissionTimestamp = null
                    } else {
                        _tmpPreChatSubmissionTimestamp = _stmt.getLong(_cursorIndexOfPreChatSubmissionTimestamp)
                    }
                    val _tmpTermsAndConditions: TermsAndConditions?
                    if (_stmt.isNull(_cursorIndexOfIsTermsAndConditionsEnabled) && _stmt.isNull(_cursorIndexOfIsTermsAndConditionsRequired) && _stmt.isNull(_cursorIndexOfTermsAndConditionsLabel) && _stmt.isNull(_cursorIndexOfIsTermsAndConditionsChecked) && _stmt.isNull(_cursorIndexOfPreChatErrorType)) {
                        _tmpTermsAndConditions = null
                    } else {
                        val _tmp: Boolean
                        // This follows the same rule as the list query: a nonzero enabled value
                        // becomes true, and the checked column at position _tmp_3 is read the same
                        // way.
                        _tmp = _stmt.getLong(_cursorIndexOfIsTermsAndConditionsEnabled).toInt() != 0
                        val _tmpIsTermsAndConditionsRequired: Boolean?
                        val _tmp_1: Int?
                        if (_stmt.isNull(_cursorIndexOfIsTermsAndConditionsRequired)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getLong(_cursorIndexOfIsTermsAndConditionsRequired).toInt()
                        }
                        _tmpIsTermsAndConditionsRequired = if (_tmp_1 == null) null else if (_tmp_1 != 0) true else false
                        val _tmpTermsAndConditionsLabel: String?
                        if (_stmt.isNull(_cursorIndexOfTermsAndConditionsLabel)) {
                            _tmpTermsAndConditionsLabel = null
                        } else {
                            _tmpTermsAndConditionsLabel = _stmt.v5(_cursorIndexOfTermsAndConditionsLabel)
                        }
                        val _tmp_3: Boolean
                        _tmp_3 = _stmt.getLong(_cursorIndexOfIsTermsAndConditionsChecked).toInt() != 0
                        val _tmpPreChatErrorType: PreChatErrorType?
                        _tmpPreChatErrorType = PreChatErrorTypeConverter.toPreChatErrorType(_stmt.v5(_cursorIndexOfPreChatErrorType))
                        _tmpTermsAndConditions = TermsAndConditions(_tmp, _tmpIsTermsAndConditionsRequired, _tmpTermsAndConditionsLabel, _tmp_3, _tmpPreChatErrorType)
                    }
                    _tmpRelation = ConversationEntity(_tmpUuid, _tmpDeveloperName, _tmpCreatedAt, _tmpInboundHighWatermarkEntityId, _tmpOutboundHighWatermarkEntityId, _tmpLastInboundActivityEntityTimestamp, _tmpPreChatSubmissionTimestamp, _tmpTermsAndConditions)
                    val _tmpSenderInfoRelation: MutableList<SenderInfo>
                    val _tmpKey_8: wW = wW(_stmt.getBlob(_cursorIndexOfUuid))
                    _tmpSenderInfoRelation = _collectionSender.getValue(_tmpKey_8)
                    val _tmpCitedDetailsRelation: MutableList<CitedDetails>
                    val _tmpKey_9: wW = wW(_stmt.getBlob(_cursorIndexOfUuid))
                    _tmpCitedDetailsRelation = _collectionCited.getValue(_tmpKey_9)
                    val _tmpParentConversationRelation: ConversationEntryRecord?
                    val _tmpKey_10: String?
                    if (_stmt.isNull(_cursorIndexOfInboundHighWatermarkEntityId)) {
                        _tmpKey_10 = null
                    } else {
                        _tmpKey_10 = _stmt.v5(_cursorIndexOfInboundHighWatermarkEntityId)
                    }
                    if (_tmpKey_10 != null) {
                        _tmpParentConversationRelation = _collectionParentRelation.get(_tmpKey_10)
                    } else {
                        _tmpParentConversationRelation = null
                    }
                    val _tmpOutboundConversationRelation: ConversationEntryRecord?
                    val _tmpKey_11: String?
                    if (_stmt.isNull(_cursorIndexOfOutboundHighWatermarkEntityId)) {
                        _tmpKey_11 = null
                    } else {
                        _tmpKey_11 = _stmt.v5(_cursorIndexOfOutboundHighWatermarkEntityId)
                    }
                    if (_tmpKey_11 != null) {
                        _tmpOutboundConversationRelation = _collectionOutboundRelation.get(_tmpKey_11)
                    } else {
                        _tmpOutboundConversationRelation = null
                    }
                    val _tmpConversationMembersRelation: MutableList<ConversationMember>
                    val _tmpKey_12: wW = wW(_stmt.getBlob(_cursorIndexOfUuid))
                    _tmpConversationMembersRelation = _collectionConversationMembers.getValue(_tmpKey_12)
                    val _tmpConversationSectionsReferenceRelation: ConversationEntryRecord?
                    val _tmpKey_13: Long = _stmt.getLong(_cursorIndexOfLastInboundActivityEntityTimestamp)
                    _tmpConversationSectionsReferenceRelation = _collectionConversationSectionsReference.g(_tmpKey_13)
                    val _tmpEntryReferencesRelation: MutableList<ConversationEntryRecord>
                    val _tmpKey_14: wW = wW(_stmt.getBlob(_cursorIndexOfUuid))
                    _tmpEntryReferencesRelation = _collectionEntryReferences.getValue(_tmpKey_14)
                    val _tmpLinkedEntriesRelation: MutableList<ConversationEntryRecord>
                    val _tmpKey_15: wW = wW(_stmt.getBlob(_cursorIndexOfUuid))
                    _tmpLinkedEntriesRelation = _collectionLinkedEntries.getValue(_tmpKey_15)
                    // The record is assembled in the same nine-part order as in
                    // queryConversations, so both methods stay consistent about the fields they
                    // fill.
                    _result = ConversationRecord(_tmpRelation, _tmpSenderInfoRelation, _tmpCitedDetailsRelation, _tmpParentConversationRelation, _tmpOutboundConversationRelation, _tmpConversationMembersRelation, _tmpConversationSectionsReferenceRelation, _tmpEntryReferencesRelation, _tmpLinkedEntriesRelation)
                } else {
                    // When the second read returns no row, the method returns null rather than
                    // throwing an exception.
                    _result = null
                }
                return _result
            } finally {
                // The statement is closed here on every exit, including the null result and any
                // exception thrown while building the record.
                _stmt.close()
            }
        }
    }
}
