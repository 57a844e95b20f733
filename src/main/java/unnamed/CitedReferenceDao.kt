/*
 * Writes ReferenceEntity rows through three statement adapters and reads them back as
 * CitedReferenceRelation objects with their cited reference, cited details and claims attached.
 * Each read steps its main query twice. The first pass collects every row id as a key in two
 * LongSparseArray maps, the relationship fetchers fill those maps with batched child queries, and
 * the second pass builds results by looking each id up. Cited details load their claims the same
 * way, keyed by the details row id. Every public method does its work inside performSuspending on
 * the shared RoomDatabase.
 */
package unnamed

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationClaim
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedDetailsType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedReferenceType
import crypto.strings.StringDecoder
import kotlin.reflect.KClass

public class CitedReferenceDao(__db: RoomDatabase) : ReferenceDao() {
    /**
     * Database passed to performSuspending by every public method.
     */
    private val __db: RoomDatabase

    /**
     * Shared by insertReference and insertReferenceList.
     */
    private val referenceInsertAdapter: EntityInsertionAdapter<ReferenceEntity>

    private val __deletionAdapterOfReferenceEntity: EntityDeletionOrUpdateAdapter<ReferenceEntity>

    /**
     * Used only by updateReference.
     */
    private val __upsertAdapterOfReferenceEntity: EntityDeletionOrUpdateAdapter<ReferenceEntity>

    /**
     * Each adapter is created once here and reused for every call.
     */
    init {
        this.__db = __db
        this.referenceInsertAdapter = ReferenceInsertAdapter()
        this.__deletionAdapterOfReferenceEntity = ReferenceDeleteAdapter()
        this.__upsertAdapterOfReferenceEntity = ClaimUpsertAdapter()
    }

    /**
     * Returns the Int that the deletion adapter's handle reports. The write methods pass false as
     * the second performSuspending argument, and the reads pass true.
     */
    override suspend fun deleteReference(obj: ReferenceEntity): Int =
        performSuspending(__db, false, true) { _connection ->
            __deletionAdapterOfReferenceEntity.handle(_connection, obj)
        }

    /**
     * Returns the id that insertAndReturnId reports for the new row.
     */
    override suspend fun insertReference(obj: ReferenceEntity): Long =
        performSuspending(__db, false, true) { _connection ->
            referenceInsertAdapter.insertAndReturnId(_connection, obj)
        }

    override suspend fun updateReference(obj: ReferenceEntity): Int =
        performSuspending(__db, false, true) { _connection ->
            __upsertAdapterOfReferenceEntity.handle(_connection, obj)
        }

    /**
     * Inserts every entity in one performSuspending call and returns their ids as one list.
     */
    override suspend fun insertReferenceList(obj: List<ReferenceEntity>): List<Long> =
        performSuspending(__db, false, true) { _connection ->
            referenceInsertAdapter.insertAndReturnIdsList(_connection, obj)
        }

    /**
     * Returns null when the query yields no row; otherwise it builds the relation from the first
     * row only.
     */
    override suspend fun queryCitedReference(id: Long): CitedReferenceRelation? {
        val _sql: String = StringDecoder.decode("PVCeOF")
        return performSuspending(__db, true, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindLong(1, id)
                val _columnIndexOfParentEntryId: Int = getColumnIndexOrThrow(_stmt, "parentEntryId")
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                // Keys are row ids with null values, and the fetch helpers replace the nulls with
                // loaded children. A repeated id is stored only once.
                val _collectionCitedReference: LongSparseArray<CitedReference?> = LongSparseArray()
                val _collectionCitedDetails: LongSparseArray<CitedDetailsRelation?> = LongSparseArray()
                while (_stmt.step()) {
                    _collectionCitedReference.put(_stmt.getLong(_columnIndexOfId), null)
                    _collectionCitedDetails.put(_stmt.getLong(_columnIndexOfId), null)
                }
                // Rewinds the statement so the same rows can be read a second time, after the
                // children are loaded.
                _stmt.reset()
                // Both maps must be filled before the second pass, because each row looks its
                // children up by id.
                __fetchRelationshipCitedReference(_connection, _collectionCitedReference)
                __fetchRelationshipCitedDetails(_connection, _collectionCitedDetails)
                val _result: CitedReferenceRelation?
                if (_stmt.step()) {
                    val _tmpParentEntryId: String = _stmt.getText(_columnIndexOfParentEntryId)
                    val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
                    val _tmpReference = ReferenceEntity(_tmpParentEntryId, _tmpId)
                    val _tmpCitedReference: CitedReference? =
                        _collectionCitedReference.get(_stmt.getLong(_columnIndexOfId))
                    // A missing cited reference throws, but missing cited details are allowed and
                    // leave the relation's details null.
                    if (_tmpCitedReference == null) {
                        throw IllegalStateException("Relationship item 'citedReference' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'id' and entityColumn named 'parentId'.")
                    }
                    val _tmpCitedDetails: CitedDetailsRelation? =
                        _collectionCitedDetails.get(_stmt.getLong(_columnIndexOfId))
                    _result = CitedReferenceRelation(_tmpReference, _tmpCitedReference, _tmpCitedDetails)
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
     * Uses the same two-pass scheme as queryCitedReference, but every row becomes a relation, and
     * an unmatched parentEntryId yields an empty list.
     */
    override suspend fun queryCitedReferences(parentEntryId: String): List<CitedReferenceRelation> {
        val _sql: String = StringDecoder.decode("PVCeOV")
        return performSuspending(__db, true, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, parentEntryId)
                val _columnIndexOfParentEntryId: Int = getColumnIndexOrThrow(_stmt, "parentEntryId")
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _collectionCitedReference: LongSparseArray<CitedReference?> = LongSparseArray()
                val _collectionCitedDetails: LongSparseArray<CitedDetailsRelation?> = LongSparseArray()
                while (_stmt.step()) {
                    _collectionCitedReference.put(_stmt.getLong(_columnIndexOfId), null)
                    _collectionCitedDetails.put(_stmt.getLong(_columnIndexOfId), null)
                }
                _stmt.reset()
                __fetchRelationshipCitedReference(_connection, _collectionCitedReference)
                __fetchRelationshipCitedDetails(_connection, _collectionCitedDetails)
                val _result: MutableList<CitedReferenceRelation> = ArrayList()
                while (_stmt.step()) {
                    val _tmpParentEntryId: String = _stmt.getText(_columnIndexOfParentEntryId)
                    val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
                    val _tmpReference = ReferenceEntity(_tmpParentEntryId, _tmpId)
                    val _tmpCitedReference: CitedReference? =
                        _collectionCitedReference.get(_stmt.getLong(_columnIndexOfId))
                    if (_tmpCitedReference == null) {
                        throw IllegalStateException("Relationship item 'citedReference' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'id' and entityColumn named 'parentId'.")
                    }
                    val _tmpCitedDetails: CitedDetailsRelation? =
                        _collectionCitedDetails.get(_stmt.getLong(_columnIndexOfId))
                    _result.add(CitedReferenceRelation(_tmpReference, _tmpCitedReference, _tmpCitedDetails))
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    // Fills the map with the cited reference rows whose parentId matches a key.
    private fun __fetchRelationshipCitedReference(
        _connection: SQLiteConnection,
        _map: LongSparseArray<CitedReference?>,
    ) {
        // An empty map means there are no parent rows, so no query is issued.
        if (_map.isEmpty()) {
            return
        }
        // Above 999 keys the map is split, and this method recurses on each piece, so no statement
        // binds more than 999 keys.
        if (_map.size() > 999) {
            recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
                __fetchRelationshipCitedReference(_connection, _tmpMap)
            }
            return
        }
        val _stmt: SQLiteStatement = prepareForKeys(
            _map,
            queryBuilder(StringDecoder.decode("PVCeAL")),
            StringDecoder.decode("PVCeAW"),
            StringDecoder.decode("PVCeAQ"),
            _connection,
        )
        val _size: Int = _map.size()
        // Each bindKeyAt call returns the argument index to use for the next key, starting from 1.
        var _argIndex = 1
        for (i in 0 until _size) {
            _argIndex = bindKeyAt(_map, i, _stmt, _argIndex, _argIndex, 1)
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentId")
            // Without a parentId column nothing is filled and the map keeps its nulls, so the
            // caller's non-null check then throws. The return inside try still closes the
            // statement.
            if (_itemKeyIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
                // Rows whose parentId is not a requested key are skipped, and a later row with the
                // same parentId overwrites an earlier one.
                if (_map.containsKey(_tmpKey)) {
                    // Columns are read by position: 0 is the id, 1 the type text, 2 a required
                    // string, and 3 and 4 nullable strings.
                    val _tmpId: Long = _stmt.getLong(0)
                    val _tmpType: CitedReferenceType = __CitedReferenceType_stringToEnum(_stmt.getText(1))
                    val _tmpColumn2: String = _stmt.getText(2)
                    val _tmpColumn3: String? = if (_stmt.isNull(3)) null else _stmt.getText(3)
                    val _tmpColumn4: String? = if (_stmt.isNull(4)) null else _stmt.getText(4)
                    _map.put(_tmpKey, CitedReference(_tmpId, _tmpType, _tmpColumn2, _tmpColumn3, _tmpColumn4))
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Accepts exactly one stored string; any other value throws IllegalArgumentException with that
     * value appended to the message.
     */
    private fun __CitedDetailsType_stringToEnum(_value: String): CitedDetailsType {
        if (_value != StringDecoder.decode("PVCeA4")) {
            throw IllegalArgumentException(StringDecoder.decode("PVCeAs") + _value)
        }
        return CitedDetailsType.InlineMetadata
    }

    /**
     * Same single-value mapping for the reference type, returning Link or throwing.
     */
    private fun __CitedReferenceType_stringToEnum(_value: String): CitedReferenceType {
        if (_value != StringDecoder.decode("PVCeAo")) {
            throw IllegalArgumentException(StringDecoder.decode("PVCeA5") + _value)
        }
        return CitedReferenceType.Link
    }

    // Fills the map with cited details and their claims for each matching parentId.
    private fun __fetchRelationshipCitedDetails(
        _connection: SQLiteConnection,
        _map: LongSparseArray<CitedDetailsRelation?>,
    ) {
        if (_map.isEmpty()) {
            return
        }
        // Chunked and bound the same way as the cited reference fetch.
        if (_map.size() > 999) {
            recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
                __fetchRelationshipCitedDetails(_connection, _tmpMap)
            }
            return
        }
        val _stmt: SQLiteStatement = prepareForKeys(
            _map,
            queryBuilder(StringDecoder.decode("PVCeAc")),
            StringDecoder.decode("PVCeAt"),
            StringDecoder.decode("PVCeAj"),
            _connection,
        )
        val _size: Int = _map.size()
        var _argIndex = 1
        for (i in 0 until _size) {
            _argIndex = bindKeyAt(_map, i, _stmt, _argIndex, _argIndex, 1)
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentId")
            if (_itemKeyIndex == -1) {
                return
            }
            // First pass: each details row id from column 0 gets an empty claim list, so details
            // without claims still receive a list.
            val _collectionClaims: LongSparseArray<MutableList<ClaimEntity>> = LongSparseArray()
            while (_stmt.step()) {
                val _tmpKey: Long = _stmt.getLong(0)
                // The containsKey check keeps the existing list when the same id appears again.
                if (!_collectionClaims.containsKey(_tmpKey)) {
                    _collectionClaims.put(_tmpKey, ArrayList())
                }
            }
            // Rewinds for the second pass, which builds the relations only after the claims are
            // loaded.
            _stmt.reset()
            __fetchRelationshipClaims(_connection, _collectionClaims)
            while (_stmt.step()) {
                val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
                // Only details whose parentId was requested are kept, and the last row per
                // parentId wins.
                if (_map.containsKey(_tmpKey)) {
                    val _tmpId: Long = _stmt.getLong(0)
                    val _tmpType: CitedDetailsType = __CitedDetailsType_stringToEnum(_stmt.getText(1))
                    val _tmpDetails = CitedDetailsEntity(_tmpId, _tmpType)
                    // checkNotNull cannot fail here, because the first pass put a list under every
                    // column 0 value.
                    val _tmpClaims: MutableList<ClaimEntity> =
                        checkNotNull(_collectionClaims.get(_stmt.getLong(0)))
                    _map.put(_tmpKey, CitedDetailsRelation(_tmpDetails, _tmpClaims))
                }
            }
        } finally {
            _stmt.close()
        }
    }

    // Adds the claim rows to the list stored under their parentId.
    private fun __fetchRelationshipClaims(
        _connection: SQLiteConnection,
        _map: LongSparseArray<MutableList<ClaimEntity>>,
    ) {
        if (_map.isEmpty()) {
            return
        }
        if (_map.size() > 999) {
            // This fetch passes true to recursiveFetchLongSparseArray, where the other two fetches
            // pass false.
            recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
                __fetchRelationshipClaims(_connection, _tmpMap)
            }
            return
        }
        val _stmt: SQLiteStatement = prepareForKeys(
            _map,
            queryBuilder(StringDecoder.decode("PVCeAv")),
            StringDecoder.decode("PVCeAC"),
            StringDecoder.decode("PVCeAh"),
            _connection,
        )
        val _size: Int = _map.size()
        var _argIndex = 1
        for (i in 0 until _size) {
            _argIndex = bindKeyAt(_map, i, _stmt, _argIndex, _argIndex, 1)
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentId")
            if (_itemKeyIndex == -1) {
                return
            }
            // Claims are appended rather than replaced, so every claim row for a details id ends
            // up in that id's list.
            while (_stmt.step()) {
                val _tmpRelation: MutableList<ClaimEntity>? = _map.get(_stmt.getLong(_itemKeyIndex))
                if (_tmpRelation != null) {
                    val _tmpId: Long = _stmt.getLong(0)
                    // Column 1 is read as a Long and narrowed with toInt, which keeps only its low
                    // 32 bits.
                    val _tmpIntColumn: Int = _stmt.getLong(1).toInt()
                    val _tmpLongColumn: Long = _stmt.getLong(2)
                    val _tmpClaim: CitationClaim?
                    if (_stmt.isNull(3) && _stmt.isNull(4)) {
                        _tmpClaim = null
                    } else {
                        val _tmpClaimValue1: Int = _stmt.getLong(3).toInt()
                        val _tmpClaimValue2: Int = _stmt.getLong(4).toInt()
                        _tmpClaim = CitationClaim(_tmpClaimValue1, _tmpClaimValue2)
                    }
                    _tmpRelation.add(ClaimEntity(_tmpId, _tmpClaim, _tmpIntColumn, _tmpLongColumn))
                }
            }
        } finally {
            _stmt.close()
        }
    }

    public companion object {
        /**
         * Lists no type converter classes for this DAO.
         */
        public fun typeConverters(): List<KClass<*>> = emptyList()
    }
}
