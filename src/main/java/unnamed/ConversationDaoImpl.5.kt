/*
 * Loads related child rows for parent keys held in a caller-owned map, and writes the results back
 * into that same map. Each loader returns at once on an empty map and hands maps of over 999 keys
 * to Room's recursive batch helpers. It then binds one text or long parameter per key, finds the
 * parent-key column by name and steps through the rows. Single-valued loaders assign one built
 * object per key, while list-valued loaders append to lists the caller placed in the map
 * beforehand. Loaders with nested children step their statement twice: the first pass gathers
 * child ids into fresh maps, other loaders fill those maps, and after a reset the second pass
 * builds the objects. loadEntrySections drives loadSectionsByIds, loadInputSections and
 * loadTextInputs this way; loadSectionsByIds relies on loadFormatsByEntry, and
 * loadParticipantEntries on loadReferenceRecords and loadEntryRecords.
 */
package unnamed

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.util.getColumnIndex
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormError
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenValidationResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingWorkType
import crypto.strings.StringDecoder

// Relation loaders: each fills the given map with the rows whose key column matches
// the map's keys, splitting maps with more than 999 keys into smaller batches.
public class ConversationDaoImpl : ConversationDao() {

    /**
     * Single-valued loader: each parentEntryId key gets a RoutingEntry built from its matching
     * row. A key with no matching row keeps the value the caller gave it.
     */
    private fun loadRoutingWorkMap(_connection: SQLiteConnection, _map: ArrayMap<String, RoutingEntry?>) {
        // Keys are bound in this set's iteration order, one parameter per key, starting at
        // parameter 1.
        val __mapKeySet: Set<String> = _map.keys
        // An empty map needs no query, so no statement is prepared at all.
        if (_map.isEmpty()) {
            return
        }
        // SQLite's default limit on bound parameters is 999, so a larger map goes to Room's
        // recursiveFetchArrayMap, which calls this method again on batches of at most 999 keys.
        // Example: 2,500 keys run as batches of 999, 999 and 502. With the flag false, each batch
        // map starts with null values and its results are copied back into _map after the call.
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, false) { _tmpMap ->
                loadRoutingWorkMap(_connection, _tmpMap)
            }
            // Nothing is left to do here, because every recursive call has already queried and
            // stored its batch.
            return
        }
        val _stringBuilder: StringBuilder = QueryText.builder(StringDecoder.decode("PVCM2G"))
        // Both helpers receive the whole map. The loop below binds exactly one positional
        // parameter per key, in key-set order.
        val _stmt: SQLiteStatement = KeyedQueries.prepareForKeys(_map, _stringBuilder, StringDecoder.decode("PVCM2y"),
                StringDecoder.decode("PVCM2N"), _connection)
        // SQLite parameter indexes start at 1, not 0.
        var _argIndex: Int = 1
        for (_item: String in __mapKeySet) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        // The try begins after binding, so the finally closes the statement on every exit from the
        // block, including the early return and any exception thrown while mapping rows.
        try {
            // Found by name, not position. Room's getColumnIndex gives -1 when the result has no
            // column of that name.
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentEntryId")
            // Without the key column no row can be matched to a parent, so the map is left as it
            // was; the finally still runs.
            if (_itemKeyIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_itemKeyIndex)
                // Skips any row whose key is not one of the requested parents.
                if (_map.containsKey(_tmpKey)) {
                    val _tmpParentConversationId: String
                    _tmpParentConversationId = _stmt.getText(0)
                    val _tmpWorkType: RoutingWorkType
                    // The stored text becomes the enum through parseRoutingWorkType; what happens
                    // with unknown text is up to that helper.
                    _tmpWorkType = parseRoutingWorkType(_stmt.getText(1))
                    val _tmpRoutingItem: String
                    _tmpRoutingItem = _stmt.getText(2)
                    // Assignment replaces any earlier value, so when several rows share a key the
                    // last row stepped wins.
                    _map[_tmpKey] = RoutingEntry(_tmpParentConversationId, _tmpWorkType, _tmpRoutingItem)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Fills each section-id key with a Choice plus its list of child entries. It steps the same
     * statement twice so that all child lists can be fetched in one batch before any Choice is
     * built.
     */
    private fun loadSectionsByIds(_connection: SQLiteConnection, _map: LongSparseArray<InputModel.Choice.WithEntries?>) {
        if (_map.isEmpty()) {
            return
        }
        // Same 999-key batching as the string-keyed loaders, through
        // recursiveFetchLongSparseArray. With the flag false, each batch's values are copied back
        // into _map.
        if (_map.size() > 999) {
            recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
                loadSectionsByIds(_connection, _tmpMap)
            }
            return
        }
        val _stmt: SQLiteStatement = LongKeyedQueries.prepareForKeys(_map, QueryText.builder(StringDecoder.decode("PVCM26")),
                StringDecoder.decode("PVCM2r"), StringDecoder.decode("PVCM2D"), _connection)
        // The size is read once; the loop walks key positions 0 to size-1 and binds one key per
        // position.
        val _sz: Int = _map.size()
        var _argIndex: Int = 1
        for (_index in 0..<_sz) {
            // bindKey gets the map, the key position, the statement and the current parameter
            // index, and its return value becomes the next index. The loop advances the parameter
            // index only through that return.
            _argIndex = RoutingKeyBinder.bindKey(_map, _index, _stmt, _argIndex, _argIndex, 1)
        }
        try {
            // Here the parent key is the parentSectionId column, matched against the long keys of
            // _map.
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentSectionId")
            if (_itemKeyIndex == -1) {
                return
            }
            // Holds one list per distinct row id from column 0. The lists are created empty in the
            // first pass and filled by loadFormatsByEntry before any Choice is built.
            val _tmpSectionFormatMap: LongSparseArray<MutableList<EntryChild>> = LongSparseArray()
            // First pass: it only records ids. Because of the containsKey check, a repeated id
            // keeps the first list made for it.
            while (_stmt.step()) {
                val _key: Long
                _key = _stmt.getLong(0)
                if (!_tmpSectionFormatMap.containsKey(_key)) {
                    _tmpSectionFormatMap.put(_key, ArrayList())
                }
            }
            // reset rewinds the statement so it can be stepped again from the first row. SQLite
            // keeps bound parameters across a reset, so the keys need no rebinding.
            _stmt.reset()
            // Must run between the passes: the second pass attaches these lists, so they have to
            // be filled by then.
            loadFormatsByEntry(_connection, _tmpSectionFormatMap)
            while (_stmt.step()) {
                val _tmpKey: Long
                _tmpKey = _stmt.getLong(_itemKeyIndex)
                if (_map.containsKey(_tmpKey)) {
                    val _tmpId: Long
                    // Column 0 is both the Choice's id and the key into _tmpSectionFormatMap
                    // below.
                    _tmpId = _stmt.getLong(0)
                    val _tmpFormatId: String
                    _tmpFormatId = _stmt.getText(1)
                    val _tmpFormatType: String
                    _tmpFormatType = _stmt.getText(2)
                    val _tmpFormatSubType: String?
                    if (_stmt.isNull(3)) {
                        _tmpFormatSubType = null
                    } else {
                        _tmpFormatSubType = _stmt.getText(3)
                    }
                    val _tmpIsFullWidth: Boolean?
                    val _tmp2: Int?
                    if (_stmt.isNull(4)) {
                        _tmp2 = null
                    } else {
                        _tmp2 = _stmt.getLong(4).toInt()
                    }
                    // NULL stays null, 0 gives false and any other value gives true; for example,
                    // 1 and -1 both give true.
                    _tmpIsFullWidth = _tmp2?.let { it != 0 }
                    val _tmpFlag: Boolean
                    // Column 5 has no null check and is read as a required flag: a stored 0 gives
                    // false, any other number gives true.
                    _tmpFlag = _stmt.getLong(5).toInt() != 0
                    val _tmpNumber: Int?
                    if (_stmt.isNull(6)) {
                        _tmpNumber = null
                    } else {
                        // toInt keeps only the low 32 bits of the stored long, so values outside
                        // Int range wrap.
                        _tmpNumber = _stmt.getLong(6).toInt()
                    }
                    val _tmpInputType: Input.InputType
                    _tmpInputType = toInputType(_stmt.getText(7))
                    val _tmp1: InputModel.Choice = InputModel.Choice(_tmpId, _tmpFormatId, _tmpFormatType, _tmpFormatSubType,
                            _tmpIsFullWidth, _tmpFlag, _tmpNumber, _tmpInputType)
                    val _tmpFormat: MutableList<EntryChild>
                    // Every id read here was put into the map during the first pass, so
                    // checkNotNull finds a list for it.
                    _tmpFormat = checkNotNull(_tmpSectionFormatMap.get(_stmt.getLong(0)))
                    // put replaces any earlier value, so if several rows share a parentSectionId
                    // the last one stepped is kept.
                    _map.put(_tmpKey, InputModel.Choice.WithEntries(_tmp1, _tmpFormat))
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * List-valued loader: appends one InputSectionEntry per matching row to the caller's list for
     * its parentEntryId. Only keys whose value is a non-null list receive rows.
     */
    private fun loadEntrySections(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<InputSectionEntry>>) {
        val __mapKeySet: Set<String> = _map.keys
        if (_map.isEmpty()) {
            return
        }
        // With the flag true, Room's batch maps carry the caller's own lists, so rows added inside
        // the recursive calls land directly in _map's lists and nothing is copied back.
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true) { _tmpMap ->
                loadEntrySections(_connection, _tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = QueryText.builder(StringDecoder.decode("PVCM2Q"))
        val _stmt: SQLiteStatement = KeyedQueries.prepareForKeys(_map, _stringBuilder, StringDecoder.decode("PVCM2z"),
                StringDecoder.decode("PVCM2q"), _connection)
        var _argIndex: Int = 1
        for (_item: String in __mapKeySet) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentEntryId")
            if (_itemKeyIndex == -1) {
                return
            }
            // All three maps are keyed by the section id in column 4. Each starts with a null
            // value per id and is filled by its own loader; an id for which a loader finds no row
            // stays null.
            val _tmpEntryIdMap: LongSparseArray<InputModel.Choice.WithEntries?> = LongSparseArray()
            val _tmpProcessedInputMap: LongSparseArray<InputModel.Field?> = LongSparseArray()
            val _tmpTextInputEntryMap: LongSparseArray<InputModel.TextInput?> = LongSparseArray()
            // First pass: registers each section id in all three maps, and repeated ids collapse
            // into one key.
            while (_stmt.step()) {
                _tmpEntryIdMap.put(_stmt.getLong(4), null)
                _tmpProcessedInputMap.put(_stmt.getLong(4), null)
                _tmpTextInputEntryMap.put(_stmt.getLong(4), null)
            }
            // Rewinds for the second pass, keeping the bound parent keys.
            _stmt.reset()
            // These three loaders must all finish before the second pass reads their maps. Each
            // fetches by the full set of collected section ids.
            loadSectionsByIds(_connection, _tmpEntryIdMap)
            loadInputSections(_connection, _tmpProcessedInputMap)
            loadTextInputs(_connection, _tmpTextInputEntryMap)
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_itemKeyIndex)
                val _tmpRelation: MutableList<InputSectionEntry>? = _map[_tmpKey]
                if (_tmpRelation != null) {
                    val _tmpFormatId: String
                    _tmpFormatId = _stmt.getText(0)
                    val _tmpFormatType: String?
                    if (_stmt.isNull(1)) {
                        _tmpFormatType = null
                    } else {
                        _tmpFormatType = _stmt.getText(1)
                    }
                    val _tmpIsFullWidth: Boolean?
                    val _tmp_1: Int?
                    if (_stmt.isNull(2)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getLong(2).toInt()
                    }
                    _tmpIsFullWidth = _tmp_1?.let { it != 0 }
                    val _type: InputSection.SectionType
                    // parseInputSectionType turns the stored text into the section type.
                    _type = parseInputSectionType(_stmt.getText(3))
                    val _tmpSectionId: Long
                    _tmpSectionId = _stmt.getLong(4)
                    // Column 4 is read both as the section's own id and as the lookup key for its
                    // three optional children, which is what links a section to them.
                    val _tmp: SectionEntry = SectionEntry(_tmpFormatId, _tmpFormatType, _tmpIsFullWidth, _type, _tmpSectionId)
                    val _tmpFormat: InputModel.Choice.WithEntries?
                    _tmpFormat = _tmpEntryIdMap.get(_stmt.getLong(4))
                    val _tmpProcessedInput: InputModel.Field?
                    _tmpProcessedInput = _tmpProcessedInputMap.get(_stmt.getLong(4))
                    val _tmpTextInputEntry: InputModel.TextInput?
                    _tmpTextInputEntry = _tmpTextInputEntryMap.get(_stmt.getLong(4))
                    // Any of the three children may be null when its loader found no row for this
                    // section id.
                    _tmpRelation.add(InputSectionEntry(_tmp, _tmpFormat, _tmpProcessedInput, _tmpTextInputEntry))
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * List-valued loader keyed by targetMessageIdentifier. It appends one StreamingToken2 per
     * matching row, in the order the statement returns the rows.
     */
    private fun loadStreamingTokens(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<StreamingToken2>>) {
        val __mapKeySet: Set<String> = _map.keys
        if (_map.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            // The flag is true because the values are lists, so each batch fills the caller's
            // lists directly.
            recursiveFetchArrayMap(_map, true) { _tmpMap ->
                loadStreamingTokens(_connection, _tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = QueryText.builder(StringDecoder.decode("PVCM2i"))
        val _stmt: SQLiteStatement = KeyedQueries.prepareForKeys(_map, _stringBuilder, StringDecoder.decode("PVCM2Z"),
                StringDecoder.decode("PVCM2K"), _connection)
        var _argIndex: Int = 1
        for (_item: String in __mapKeySet) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "targetMessageIdentifier")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_itemKeyIndex)
                val _tmpRelation: MutableList<StreamingToken2>? = _map[_tmpKey]
                if (_tmpRelation != null) {
                    val _tmpTokenType: StreamingTokenType
                    // parseStreamingTokenType converts the stored text; column 0 is read as
                    // required.
                    _tmpTokenType = parseStreamingTokenType(_stmt.getText(0))
                    val _tmpIndex: Int
                    // Like every toInt here, this keeps only the low 32 bits, so a long outside
                    // Int range would wrap.
                    _tmpIndex = _stmt.getLong(1).toInt()
                    val _tmpTimestamp: Long
                    _tmpTimestamp = _stmt.getLong(2)
                    val _tmpToken: String
                    _tmpToken = _stmt.getText(3)
                    val _tmpOffset: Int
                    _tmpOffset = _stmt.getLong(4).toInt()
                    val _tmpTargetId: String
                    _tmpTargetId = _stmt.getText(5)
                    val _tmpText: String?
                    if (_stmt.isNull(6)) {
                        _tmpText = null
                    } else {
                        _tmpText = _stmt.getText(6)
                    }
                    // Stays null when both column 7 and column 8 are NULL.
                    var _tmpValidationResult: StreamingTokenValidationResult? = null
                    // The embedded validation result exists when either of its columns is set.
                    if (!_stmt.isNull(7) || !_stmt.isNull(8)) {
                        val _tmpIsValid: Boolean
                        // If column 7 is NULL while column 8 is set, SQLite reads the NULL as 0,
                        // so isValid becomes false.
                        _tmpIsValid = _stmt.getLong(7).toInt() != 0
                        val _tmpDetail: String?
                        if (_stmt.isNull(8)) {
                            _tmpDetail = null
                        } else {
                            _tmpDetail = _stmt.getText(8)
                        }
                        _tmpValidationResult = StreamingTokenValidationResult(_tmpIsValid, _tmpDetail)
                    }
                    _tmpRelation.add(StreamingToken2(_tmpTokenType, _tmpIndex, _tmpTimestamp, _tmpToken, _tmpOffset,
                            _tmpTargetId, _tmpText, _tmpValidationResult))
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Single-valued loader: each parentSectionId key gets an InputModel.Field from its matching
     * row. It makes one pass, because this loader fetches no further children.
     */
    private fun loadInputSections(_connection: SQLiteConnection, _map: LongSparseArray<InputModel.Field?>) {
        if (_map.isEmpty()) {
            return
        }
        if (_map.size() > 999) {
            recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
                loadInputSections(_connection, _tmpMap)
            }
            return
        }
        val _stmt: SQLiteStatement = LongKeyedQueries.prepareForKeys(_map, QueryText.builder(StringDecoder.decode("PVCM2o")),
                StringDecoder.decode("PVCM25"), StringDecoder.decode("PVCM2c"), _connection)
        val _sz: Int = _map.size()
        var _argIndex: Int = 1
        for (_index in 0..<_sz) {
            // Same binding scheme as in loadSectionsByIds: each call's return value becomes the
            // next parameter index.
            _argIndex = RoutingKeyBinder.bindKey(_map, _index, _stmt, _argIndex, _argIndex, 1)
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentSectionId")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey: Long
                _tmpKey = _stmt.getLong(_itemKeyIndex)
                // Rows for parents outside this map or batch are ignored.
                if (_map.containsKey(_tmpKey)) {
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(0)
                    val _tmpFormatId: String
                    _tmpFormatId = _stmt.getText(1)
                    val _tmpFormatType: String
                    _tmpFormatType = _stmt.getText(2)
                    val _tmpFormatSubType: String?
                    if (_stmt.isNull(3)) {
                        _tmpFormatSubType = null
                    } else {
                        _tmpFormatSubType = _stmt.getText(3)
                    }
                    val _tmpIsFullWidth: Boolean?
                    val _tmp2: Int?
                    if (_stmt.isNull(4)) {
                        _tmp2 = null
                    } else {
                        _tmp2 = _stmt.getLong(4).toInt()
                    }
                    // Same nullable flag decoding as above: NULL gives null, 0 gives false,
                    // anything else gives true.
                    _tmpIsFullWidth = _tmp2?.let { it != 0 }
                    // Columns 5 to 8 are optional text passed to Field in column order, so the
                    // constructor call depends on that order.
                    val _tmpText5: String?
                    if (_stmt.isNull(5)) {
                        _tmpText5 = null
                    } else {
                        _tmpText5 = _stmt.getText(5)
                    }
                    val _tmpText6: String?
                    if (_stmt.isNull(6)) {
                        _tmpText6 = null
                    } else {
                        _tmpText6 = _stmt.getText(6)
                    }
                    val _tmpText7: String?
                    if (_stmt.isNull(7)) {
                        _tmpText7 = null
                    } else {
                        _tmpText7 = _stmt.getText(7)
                    }
                    val _tmpText8: String?
                    if (_stmt.isNull(8)) {
                        _tmpText8 = null
                    } else {
                        _tmpText8 = _stmt.getText(8)
                    }
                    val _tmpInputType: Input.InputType
                    // Column 9 has no null check and is read as required text for toInputType.
                    _tmpInputType = toInputType(_stmt.getText(9))
                    // Overwrites any earlier value, so with duplicate parentSectionId rows the
                    // last one wins.
                    _map.put(_tmpKey, InputModel.Field(_tmpId, _tmpFormatId, _tmpFormatType, _tmpFormatSubType, _tmpIsFullWidth,
                            _tmpText5, _tmpText6, _tmpText7, _tmpText8, _tmpInputType))
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Single-valued loader like loadInputSections, but it reads twelve columns, 0 to 11, into an
     * InputModel.TextInput.
     */
    private fun loadTextInputs(_connection: SQLiteConnection, _map: LongSparseArray<InputModel.TextInput?>) {
        if (_map.isEmpty()) {
            return
        }
        if (_map.size() > 999) {
            recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
                loadTextInputs(_connection, _tmpMap)
            }
            return
        }
        val _stmt: SQLiteStatement = LongKeyedQueries.prepareForKeys(_map, QueryText.builder(StringDecoder.decode("PVCM2t")),
                StringDecoder.decode("PVCM2j"), StringDecoder.decode("PVCM27"), _connection)
        val _sz: Int = _map.size()
        var _argIndex: Int = 1
        for (_index in 0..<_sz) {
            // The returned index is carried into the next call, so keys take consecutive
            // parameters from 1 upward.
            _argIndex = RoutingKeyBinder.bindKey(_map, _index, _stmt, _argIndex, _argIndex, 1)
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentSectionId")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey: Long
                _tmpKey = _stmt.getLong(_itemKeyIndex)
                if (_map.containsKey(_tmpKey)) {
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(0)
                    val _tmpFormatId: String
                    _tmpFormatId = _stmt.getText(1)
                    val _tmpFormatType: String
                    _tmpFormatType = _stmt.getText(2)
                    val _tmpFormatSubType: String?
                    if (_stmt.isNull(3)) {
                        _tmpFormatSubType = null
                    } else {
                        _tmpFormatSubType = _stmt.getText(3)
                    }
                    val _tmpIsFullWidth: Boolean?
                    val _tmp2: Int?
                    if (_stmt.isNull(4)) {
                        _tmp2 = null
                    } else {
                        _tmp2 = _stmt.getLong(4).toInt()
                    }
                    _tmpIsFullWidth = _tmp2?.let { it != 0 }
                    // The converter is called only for non-NULL text, so a NULL column never
                    // reaches toTextInputType.
                    val _tmpTextInputType: Input.TextInput.TextInputType?
                    if (_stmt.isNull(5)) {
                        _tmpTextInputType = null
                    } else {
                        _tmpTextInputType = toTextInputType(_stmt.getText(5))
                    }
                    val _tmpText6: String?
                    if (_stmt.isNull(6)) {
                        _tmpText6 = null
                    } else {
                        _tmpText6 = _stmt.getText(6)
                    }
                    val _tmpText7: String?
                    if (_stmt.isNull(7)) {
                        _tmpText7 = null
                    } else {
                        _tmpText7 = _stmt.getText(7)
                    }
                    val _tmpNumber: Int?
                    if (_stmt.isNull(8)) {
                        _tmpNumber = null
                    } else {
                        // Optional number: NULL stays null, otherwise the long is narrowed with
                        // toInt.
                        _tmpNumber = _stmt.getLong(8).toInt()
                    }
                    val _tmpContentType: Input.TextInput.TextContentType?
                    if (_stmt.isNull(9)) {
                        _tmpContentType = null
                    } else {
                        // As with column 5, toTextContentType only ever sees non-NULL text.
                        _tmpContentType = toTextContentType(_stmt.getText(9))
                    }
                    val _tmpKeyboardType: Input.TextInput.TextKeyboardType?
                    if (_stmt.isNull(10)) {
                        _tmpKeyboardType = null
                    } else {
                        // toTextKeyboardType likewise only sees non-NULL text.
                        _tmpKeyboardType = toTextKeyboardType(_stmt.getText(10))
                    }
                    val _tmpInputType: Input.InputType
                    // Column 11 is read as required text, with no null check.
                    _tmpInputType = toInputType(_stmt.getText(11))
                    // Replaces any earlier value, so the last matching row for a key is kept.
                    _map.put(_tmpKey, InputModel.TextInput(_tmpId, _tmpFormatId, _tmpFormatType, _tmpFormatSubType,
                            _tmpIsFullWidth, _tmpTextInputType, _tmpText6, _tmpText7, _tmpNumber, _tmpContentType,
                            _tmpKeyboardType, _tmpInputType))
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * List-valued loader keyed by entryId. Each row becomes a ParticipantEntry that joins the
     * change row with a required participant and an optional link, both fetched in batch between
     * two passes over the statement.
     */
    private fun loadParticipantEntries(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<ParticipantEntry>>) {
        val __mapKeySet: Set<String> = _map.keys
        if (_map.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            // The flag is true, so each batch appends straight into the caller's lists.
            recursiveFetchArrayMap(_map, true) { _tmpMap ->
                loadParticipantEntries(_connection, _tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = QueryText.builder(StringDecoder.decode("PVCM2h"))
        val _stmt: SQLiteStatement = KeyedQueries.prepareForKeys(_map, _stringBuilder, StringDecoder.decode("PVCMfF"),
                StringDecoder.decode("PVCMfV"), _connection)
        var _argIndex: Int = 1
        for (_item: String in __mapKeySet) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "entryId")
            if (_itemKeyIndex == -1) {
                return
            }
            // Participants are keyed by column 3 and links by the text in column 0. Each map
            // starts with a null value per distinct key.
            val _tmpParticipantMap: LongSparseArray<ParticipantUnit?> = LongSparseArray()
            val _tmpLinkMap: ArrayMap<String, ParticipantLink?> = ArrayMap()
            // First pass: only collects keys; putting null again for a repeated key changes
            // nothing.
            while (_stmt.step()) {
                _tmpParticipantMap.put(_stmt.getLong(3), null)
                _tmpLinkMap.put(_stmt.getText(0), null)
            }
            // Rewinds for the second pass, keeping the bound entry ids.
            _stmt.reset()
            // Both loaders must fill their maps before the second pass reads them; a key with no
            // row found stays null.
            loadReferenceRecords(_connection, _tmpParticipantMap)
            loadEntryRecords(_connection, _tmpLinkMap)
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_itemKeyIndex)
                val _tmpRelation: MutableList<ParticipantEntry>? = _map[_tmpKey]
                if (_tmpRelation != null) {
                    val _tmpId: String
                    _tmpId = _stmt.getText(0)
                    val _tmpOperation: ParticipantChangedOperation
                    // toParticipantChangedOperation converts the stored text of column 1.
                    _tmpOperation = toParticipantChangedOperation(_stmt.getText(1))
                    val _tmpEntryId: String
                    _tmpEntryId = _stmt.getText(2)
                    val _tmpUnitId: Long
                    _tmpUnitId = _stmt.getLong(3)
                    val _tmpChange: ParticipantChange = ParticipantChange(_tmpId, _tmpOperation, _tmpEntryId, _tmpUnitId)
                    // Looked up by the same column 3 value that the first pass registered.
                    val _tmpParticipant: ParticipantUnit? = _tmpParticipantMap.get(_stmt.getLong(3))
                    // A missing participant stops the load: error throws IllegalStateException,
                    // the remaining rows are not read and the finally closes the statement.
                    // Entries already appended to the caller's lists stay there.
                    if (_tmpParticipant == null) {
                        error("Relationship item 'participant' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'unitId' and entityColumn named 'subject'.")
                    }
                    // The link is optional and may be null.
                    val _tmpLink: ParticipantLink? = _tmpLinkMap.get(_stmt.getText(0))
                    _tmpRelation.add(ParticipantEntry(_tmpChange, _tmpParticipant, _tmpLink))
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Single-valued loader: each parentEntryId key gets a FormResultEntry built from columns 0 and
     * 1.
     */
    private fun loadFormResults(_connection: SQLiteConnection, _map: ArrayMap<String, FormResultEntry?>) {
        val __mapKeySet: Set<String> = _map.keys
        if (_map.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            // The flag is false, so each batch's values are copied back into _map after the
            // recursive call.
            recursiveFetchArrayMap(_map, false) { _tmpMap ->
                loadFormResults(_connection, _tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = QueryText.builder(StringDecoder.decode("PVCMfP"))
        val _stmt: SQLiteStatement = KeyedQueries.prepareForKeys(_map, _stringBuilder, StringDecoder.decode("PVCMfY"),
                StringDecoder.decode("PVCMfA"), _connection)
        var _argIndex: Int = 1
        for (_item: String in __mapKeySet) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            // A result lacking this column leaves every value as the caller set it.
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentEntryId")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_itemKeyIndex)
                if (_map.containsKey(_tmpKey)) {
                    val _tmpFirst: String
                    _tmpFirst = _stmt.getText(0)
                    val _tmpSecond: String
                    _tmpSecond = _stmt.getText(1)
                    // Assignment overwrites, so if several rows share a parent the last one
                    // stepped is kept.
                    _map[_tmpKey] = FormResultEntry(_tmpFirst, _tmpSecond)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * List-valued loader: appends one FormErrorEntry per matching row to the caller's list for its
     * parentEntryId.
     */
    private fun loadFormErrors(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<FormErrorEntry>>) {
        val __mapKeySet: Set<String> = _map.keys
        if (_map.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            // The flag is true, so the caller's lists are filled in place by each batch.
            recursiveFetchArrayMap(_map, true) { _tmpMap ->
                loadFormErrors(_connection, _tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = QueryText.builder(StringDecoder.decode("PVCMfk"))
        val _stmt: SQLiteStatement = KeyedQueries.prepareForKeys(_map, _stringBuilder, StringDecoder.decode("PVCMfH"),
                StringDecoder.decode("PVCMfT"), _connection)
        var _argIndex: Int = 1
        for (_item: String in __mapKeySet) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentEntryId")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_itemKeyIndex)
                // A null here means the key was not requested, so the row is skipped.
                val _tmpRelation: MutableList<FormErrorEntry>? = _map[_tmpKey]
                if (_tmpRelation != null) {
                    val _tmpId: String
                    _tmpId = _stmt.getText(0)
                    val _tmpErrorType: FormError.ErrorType
                    // toFormErrorType converts the stored text of column 1, read without a null
                    // check.
                    _tmpErrorType = toFormErrorType(_stmt.getText(1))
                    val _tmpParentEntryId: String
                    _tmpParentEntryId = _stmt.getText(2)
                    val _tmpMessage: String?
                    if (_stmt.isNull(3)) {
                        _tmpMessage = null
                    } else {
                        _tmpMessage = _stmt.getText(3)
                    }
                    // Only column 3, the message, is optional; columns 0 to 2 are read as
                    // required.
                    _tmpRelation.add(FormErrorEntry(_tmpId, _tmpErrorType, _tmpParentEntryId, _tmpMessage))
                }
            }
        } finally {
            _stmt.close()
        }
    }
}
