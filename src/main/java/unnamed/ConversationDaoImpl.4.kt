/*
 * Fills maps supplied by the caller, keyed by parent ids, with rows read through a
 * SQLiteConnection, using one loader for each kind of related record. Each loader returns at once
 * on an empty map. Maps above 999 keys go to Room's recursive fetch helpers, which call back
 * through the companion wrappers with smaller maps. Otherwise every key is bound into one query
 * built with appendPlaceholders. Loaders for nested records step the result twice: the first pass
 * gathers child keys into temporary maps, the statement is reset, other loaders fill those maps,
 * and the second pass assembles the parents. The passed map is the only output and is changed in
 * place, and each statement is closed in a finally block.
 */
package unnamed

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.RoutingType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationClaim
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedDetailsType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedReferenceType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.EstimatedWaitTime
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType
import crypto.strings.StringDecoder

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "LocalVariableName", "RedundantVisibilityModifier", "RemoveRedundantSpreadOperator", "SpellCheckingInspection", "UNCHECKED_CAST", "USELESS_CAST", "unused"])
public class ConversationDaoImpl : DaoBase() {
  /**
   * Replaces each null value in _map with a CarouselContent built from the matching row. Its item
   * and attachment lists are gathered by two nested loaders keyed on the row's column 0, and keys
   * with no row keep their null value.
   */
  private fun loadEntryCitations(_connection: SQLiteConnection, _map: ArrayMap<String, CarouselContent?>) {
    if (_map.isEmpty()) {
      return
    }
    // Maps with more than 999 keys are fetched in chunks.
    if (_map.size > 999) {
      // Passing false marks the values as single results, so the helper copies each chunk's filled
      // values back into _map; 2,500 keys become chunks of 999, 999 and 502.
      recursiveFetchArrayMap(_map, false) {
     tmpMap ->
        loadEntryCitationsBatch(this@ConversationDaoImpl, _connection, tmpMap)
        Unit
      }
      return
    }
    val _stringBuilder = StringBuilder()
    // The query text is a fixed prefix, then one placeholder per key, then a fixed suffix; three
    // keys give three placeholders.
    _stringBuilder.append(StringDecoder.decode("PVCMdo"))
    val _inputSize = _map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(StringDecoder.decode("PVCMd5"))
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    // SQLite parameters are numbered from 1, so the key at iteration position i is bound to
    // parameter i + 1.
    var _argIndex = 1
    for (_item in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // The parent key column is found by name; if the result lacks it, the method returns with
      // _map untouched, and the finally block still closes the statement.
      val _itemKeyIndex = getColumnIndex(_stmt, "parentEntryId")
      if (_itemKeyIndex == -1) {
        return
      }
      // Both temporary maps are keyed by column 0 and give each distinct value one empty list,
      // even when that value appears on several rows.
      val _tmpRelation = ArrayMap<String, MutableList<CarouselItem2>>()
      val _tmpRelation_1 = ArrayMap<String, MutableList<AttachmentEntity>>()
      while (_stmt.step()) {
        val _tmpKey = _stmt.getText(0)
        if (!_tmpRelation.containsKey(_tmpKey)) {
          _tmpRelation.put(_tmpKey, ArrayList<CarouselItem2>())
        }
        val _tmpKey_1 = _stmt.getText(0)
        if (!_tmpRelation_1.containsKey(_tmpKey_1)) {
          _tmpRelation_1.put(_tmpKey_1, ArrayList<AttachmentEntity>())
        }
      }
      // Rewinds the statement so the second pass re-reads the same rows; SQLite's reset keeps the
      // bound keys.
      _stmt.reset()
      // The nested loaders run between the two passes, so the lists are filled before the second
      // pass wraps them.
      loadFormRecords(_connection, _tmpRelation)
      loadParentEntryLists(_connection, _tmpRelation_1)
      while (_stmt.step()) {
        val _tmpKey_2 = _stmt.getText(_itemKeyIndex)
        // Rows whose parent key is not in _map are skipped; when several rows share a parent key,
        // the last one read wins.
        if (_map.containsKey(_tmpKey_2)) {
          val _tmpCarouselId: String
          _tmpCarouselId = _stmt.getText(0)
          val _tmpCarouselItem2: List<CarouselItem2>
          // getValue finds a list because the first pass added every column 0 value of this same
          // result; a value with no children maps to an empty list.
          _tmpCarouselItem2 = _tmpRelation.getValue(_stmt.getText(0)) as List<CarouselItem2>
          val _tmpAttachment: List<AttachmentEntity>
          _tmpAttachment = _tmpRelation_1.getValue(_stmt.getText(0)) as List<AttachmentEntity>
          _map.put(_tmpKey_2, CarouselContent(CarouselLayout(_tmpCarouselId), _tmpCarouselItem2, _tmpAttachment))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Replaces null values in a long-keyed map with FormRecordEntity rows, matching each row on
   * column 6 by position rather than by column name.
   */
  private fun loadReferenceRecords(_connection: SQLiteConnection, _map: LongSparseArray<FormRecordEntity?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      // With false, each chunk's FormRecordEntity values are copied back into _map after the batch
      // call.
      recursiveFetchLongSparseArray(_map, false) {
     tmpMap ->
        loadReferenceRecordsBatch(this@ConversationDaoImpl, _connection, tmpMap)
        Unit
      }
      return
    }
    val _stringBuilder = StringBuilder()
    _stringBuilder.append(StringDecoder.decode("PVCMdt"))
    val _inputSize = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(StringDecoder.decode("PVCMdj"))
    val _sql: String = _stringBuilder.toString()
    var _argIndex = 1
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    val _limit = _map.size()
    // LongSparseArray keys are read by index from 0 to size - 1 in ascending order; with keys 7
    // and 12, key 7 binds to parameter 1 and key 12 to parameter 2.
    for (_index in 0 until _limit) {
      _stmt.bindLong(_argIndex, _map.keyAt(_index))
      _argIndex++
    }
    try {
      // Rows whose column 6 key was not requested are ignored.
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(6)
        if (_map.containsKey(_tmpKey)) {
          val _tmpFormResultId: String
          _tmpFormResultId = _stmt.getText(0)
          val _tmpIsValid: Boolean
          // The flag is stored as an integer: 0 reads as false and any other value, such as 1 or
          // 2, as true.
          _tmpIsValid = _stmt.getLong(1).toInt() != 0
          val _tmpValue: String?
          if (_stmt.isNull(2)) {
            _tmpValue = null
          } else {
            _tmpValue = _stmt.getText(2)
          }
          val _tmpFormRecordTypeName: String?
          if (_stmt.isNull(3)) {
            _tmpFormRecordTypeName = null
          } else {
            _tmpFormRecordTypeName = _stmt.getText(3)
          }
          val _tmpFormRecordFormatId: String?
          if (_stmt.isNull(4)) {
            _tmpFormRecordFormatId = null
          } else {
            _tmpFormRecordFormatId = _stmt.getText(4)
          }
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(5)
          // A later row with the same key overwrites the earlier entity.
          _map.put(_tmpKey, FormRecordEntity(_tmpFormResultId, _tmpIsValid, _tmpValue, _tmpFormRecordTypeName, _tmpFormRecordFormatId, _tmpDescription))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Replaces each null value with a ChildGroupWithEntries. The group id comes from column 0, and
   * the children are gathered by loadChildrenByParentId keyed on that id.
   */
  private fun loadChildGroups(_connection: SQLiteConnection, _map: ArrayMap<String, ChildGroupWithEntries?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      // Chunked with false, so the helper writes each chunk's results back into _map.
      recursiveFetchArrayMap(_map, false) {
     tmpMap ->
        loadChildGroupsBatch(this@ConversationDaoImpl, _connection, tmpMap)
        Unit
      }
      return
    }
    val _stringBuilder = StringBuilder()
    _stringBuilder.append(StringDecoder.decode("PVCMdh"))
    val _inputSize = _map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(StringDecoder.decode("PVCM2F"))
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex = 1
    for (_item in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // A missing entryId column ends the method early, and _map keeps its null values.
      val _itemKeyIndex = getColumnIndex(_stmt, "entryId")
      if (_itemKeyIndex == -1) {
        return
      }
      // Each distinct group id in column 0 gets one empty list before the nested load, so a group
      // without children ends with an empty list.
      val _tmpRelation = ArrayMap<String, MutableList<EntryChild>>()
      while (_stmt.step()) {
        val _tmpKey = _stmt.getText(0)
        if (!_tmpRelation.containsKey(_tmpKey)) {
          _tmpRelation.put(_tmpKey, ArrayList<EntryChild>())
        }
      }
      // Rewinds to the first row with the same bindings for the assembling pass.
      _stmt.reset()
      // Fills the per-group lists before the second pass reads them.
      loadChildrenByParentId(_connection, _tmpRelation)
      while (_stmt.step()) {
        val _tmpKey_1 = _stmt.getText(_itemKeyIndex)
        if (_map.containsKey(_tmpKey_1)) {
          val _tmpGroupId: String
          _tmpGroupId = _stmt.getText(0)
          val _tmpChildren: List<EntryChild>
          // The lookup uses column 0 again, the same key the first pass inserted, so the list is
          // present.
          _tmpChildren = _tmpRelation.getValue(_stmt.getText(0)) as List<EntryChild>
          _map.put(_tmpKey_1, ChildGroupWithEntries(ChildGroupEntity(_tmpGroupId), _tmpChildren))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Appends a CitationWithDetails to each matched parent's list for every row, so several rows for
   * one parent add several items rather than overwriting.
   */
  private fun loadCitations(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<CitationWithDetails>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      // With true, the chunk maps share the caller's list objects, so items appended during the
      // batch call land in _map without copying back.
      recursiveFetchArrayMap(_map, true) {
     tmpMap ->
        loadCitationsBatch(this@ConversationDaoImpl, _connection, tmpMap)
        Unit
      }
      return
    }
    val _stringBuilder = StringBuilder()
    _stringBuilder.append(StringDecoder.decode("PVCM2A"))
    val _inputSize = _map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(StringDecoder.decode("PVCM2O"))
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex = 1
    for (_item in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex = getColumnIndex(_stmt, "parentEntryId")
      if (_itemKeyIndex == -1) {
        return
      }
      // Both sparse arrays are keyed by the cited reference id in column 1, with null placeholders
      // for the two loaders to replace; duplicate ids collapse into one entry.
      val _tmpCitedReferences = LongSparseArray<CitedReferenceEntity?>()
      val _tmpCitedDetails = LongSparseArray<CitedDetailsWithClaims?>()
      while (_stmt.step()) {
        _tmpCitedReferences.put(_stmt.getLong(1), null)
        _tmpCitedDetails.put(_stmt.getLong(1), null)
      }
      _stmt.reset()
      // Both nested loads must finish before the second pass, which reads their results.
      loadCitedReferences(_connection, _tmpCitedReferences)
      loadCitedDetailsRecords(_connection, _tmpCitedDetails)
      while (_stmt.step()) {
        // Looks up the parent's list; rows whose parent key is absent are skipped.
        val _tmpRelation = _map.get(_stmt.getText(_itemKeyIndex))
        if (_tmpRelation != null) {
          val _tmpCitationId: String
          _tmpCitationId = _stmt.getText(0)
          val _tmpCitedReferenceId: Long
          _tmpCitedReferenceId = _stmt.getLong(1)
          val _tmpCitation = CitationEntity(_tmpCitationId, _tmpCitedReferenceId)
          val _tmpCitedReference = _tmpCitedReferences.get(_stmt.getLong(1))
          // A citation whose cited reference stayed null stops the whole load with
          // IllegalStateException, while missing cited details are allowed and stay null.
          if (_tmpCitedReference == null) {
            throw IllegalStateException("Relationship item 'citedReference' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'id' and entityColumn named 'parentId'.")
          }
          val _tmpCitedDetailsItem = _tmpCitedDetails.get(_stmt.getLong(1))
          _tmpRelation.add(CitationWithDetails(_tmpCitation, _tmpCitedReference, _tmpCitedDetailsItem))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Replaces null values keyed by parentId with CitedDetailsWithClaims, built from the details row
   * and its claims list.
   */
  private fun loadCitedDetailsRecords(_connection: SQLiteConnection, _map: LongSparseArray<CitedDetailsWithClaims?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) {
     tmpMap ->
        loadCitedDetailsRecordsBatch(this@ConversationDaoImpl, _connection, tmpMap)
        Unit
      }
      return
    }
    val _stringBuilder = StringBuilder()
    _stringBuilder.append(StringDecoder.decode("PVCM2T"))
    val _inputSize = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(StringDecoder.decode("PVCM2R"))
    val _sql: String = _stringBuilder.toString()
    var _argIndex = 1
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    val _limit = _map.size()
    for (_index in 0 until _limit) {
      _stmt.bindLong(_argIndex, _map.keyAt(_index))
      _argIndex++
    }
    try {
      val _itemKeyIndex = getColumnIndex(_stmt, "parentId")
      if (_itemKeyIndex == -1) {
        return
      }
      // Each distinct details id in column 0 gets one empty claims list, which loadCitationClaims
      // appends to.
      val _tmpRelation = LongSparseArray<MutableList<CitationClaimEntity>>()
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(0)
        if (!_tmpRelation.containsKey(_tmpKey)) {
          _tmpRelation.put(_tmpKey, ArrayList<CitationClaimEntity>())
        }
      }
      // Rewinds for the second pass after the claim lists are collected.
      _stmt.reset()
      loadCitationClaims(_connection, _tmpRelation)
      while (_stmt.step()) {
        val _tmpKey_1: Long
        _tmpKey_1 = _stmt.getLong(_itemKeyIndex)
        // Only keys present in _map are filled; a second row for the same parentId replaces the
        // first.
        if (_map.containsKey(_tmpKey_1)) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(0)
          val _tmpType: CitedDetailsType
          _tmpType = parseCitedDetailsType(_stmt.getText(1))
          val _tmpDetails = CitedDetailsEntity(_tmpId, _tmpType)
          val _tmpClaims: List<CitationClaimEntity>
          // checkNotNull finds a list because the first pass created one for every column 0 id of
          // this result; a details row with no claims gets an empty list.
          _tmpClaims = checkNotNull(_tmpRelation.get(_stmt.getLong(0)))
          _map.put(_tmpKey_1, CitedDetailsWithClaims(_tmpDetails, _tmpClaims))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Appends an EntryOptionEntity to the parent's list for every row, in the order the rows are
   * returned; nothing is nested, so one pass suffices.
   */
  private fun loadEntryOptions(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<EntryOptionEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      // With true, chunk maps share the caller's lists, so appended options need no copying back.
      recursiveFetchArrayMap(_map, true) {
     tmpMap ->
        loadEntryOptionsBatch(this@ConversationDaoImpl, _connection, tmpMap)
        Unit
      }
      return
    }
    val _stringBuilder = StringBuilder()
    _stringBuilder.append(StringDecoder.decode("PVCM2e"))
    val _inputSize = _map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(StringDecoder.decode("PVCM2n"))
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex = 1
    for (_item in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex = getColumnIndex(_stmt, "parentEntryId")
      // Without a parentEntryId column, every list stays as the caller passed it.
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpRelation = _map.get(_stmt.getText(_itemKeyIndex))
        if (_tmpRelation != null) {
          val _tmpFirst: String
          _tmpFirst = _stmt.getText(0)
          val _tmpSecond: String
          _tmpSecond = _stmt.getText(1)
          val _tmpFlag: Boolean
          // Column 2 is an integer flag: 0 becomes false and anything else becomes true.
          _tmpFlag = _stmt.getLong(2).toInt() != 0
          val _tmpOptional: String?
          if (_stmt.isNull(3)) {
            _tmpOptional = null
          } else {
            _tmpOptional = _stmt.getText(3)
          }
          _tmpRelation.add(EntryOptionEntity(_tmpFirst, _tmpSecond, _tmpFlag, _tmpOptional))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Appends claims to lists keyed by parentId. When called from loadCitedDetailsRecords, these are
   * the lists that method created, so it sees the additions.
   */
  private fun loadCitationClaims(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<CitationClaimEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      // With true, chunk maps share the caller's lists, so claims appended per chunk reach _map
      // directly.
      recursiveFetchLongSparseArray(_map, true) {
     tmpMap ->
        loadCitationClaimsBatch(this@ConversationDaoImpl, _connection, tmpMap)
        Unit
      }
      return
    }
    val _stringBuilder = StringBuilder()
    _stringBuilder.append(StringDecoder.decode("PVCM22"))
    val _inputSize = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(StringDecoder.decode("PVCM2f"))
    val _sql: String = _stringBuilder.toString()
    var _argIndex = 1
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    val _limit = _map.size()
    for (_index in 0 until _limit) {
      _stmt.bindLong(_argIndex, _map.keyAt(_index))
      _argIndex++
    }
    try {
      val _itemKeyIndex = getColumnIndex(_stmt, "parentId")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        // Claims whose parentId has no list in _map are skipped.
        val _tmpRelation = _map.get(_stmt.getLong(_itemKeyIndex))
        if (_tmpRelation != null) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(0)
          val _tmpPosition: Int
          // Position is read as a 64-bit integer and narrowed with toInt, which keeps the low 32
          // bits.
          _tmpPosition = _stmt.getLong(1).toInt()
          val _tmpParentId: Long
          _tmpParentId = _stmt.getLong(2)
          val _tmpClaim: CitationClaim?
          if (_stmt.isNull(3) && _stmt.isNull(4)) {
            _tmpClaim = null
          } else {
            val _tmpStart: Int
            _tmpStart = _stmt.getLong(3).toInt()
            val _tmpEnd: Int
            _tmpEnd = _stmt.getLong(4).toInt()
            _tmpClaim = CitationClaim(_tmpStart, _tmpEnd)
          }
          _tmpRelation.add(CitationClaimEntity(_tmpId, _tmpClaim, _tmpPosition, _tmpParentId))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Replaces null values keyed by parentEntryId with an EntryDetailsEntity built from eight
   * columns, of which only column 5 is checked for NULL.
   */
  private fun loadEntryDetails(_connection: SQLiteConnection, _map: ArrayMap<String, EntryDetailsEntity?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      // With false, each chunk's entities are copied back into _map by the helper.
      recursiveFetchArrayMap(_map, false) {
     tmpMap ->
        loadEntryDetailsBatch(this@ConversationDaoImpl, _connection, tmpMap)
        Unit
      }
      return
    }
    val _stringBuilder = StringBuilder()
    _stringBuilder.append(StringDecoder.decode("PVCM2x"))
    val _inputSize = _map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(StringDecoder.decode("PVCM2u"))
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex = 1
    for (_item in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex = getColumnIndex(_stmt, "parentEntryId")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey = _stmt.getText(_itemKeyIndex)
        // Only requested keys are filled, and the last row read for a key wins.
        if (_map.containsKey(_tmpKey)) {
          val _tmpColumn0: String = _stmt.getText(0)
          val _tmpColumn1: String = _stmt.getText(1)
          val _tmpColumn2: String = _stmt.getText(2)
          val _tmpColumn3: String = _stmt.getText(3)
          val _tmpColumn4: String = _stmt.getText(4)
          val _tmpColumn5: String?
          if (_stmt.isNull(5)) {
            _tmpColumn5 = null
          } else {
            _tmpColumn5 = _stmt.getText(5)
          }
          val _tmpColumn6: String = _stmt.getText(6)
          val _tmpColumn7: String = _stmt.getText(7)
          _map.put(_tmpKey, EntryDetailsEntity(_tmpColumn0, _tmpColumn1, _tmpColumn2, _tmpColumn3, _tmpColumn4, _tmpColumn5, _tmpColumn6, _tmpColumn7))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Replaces null placeholders keyed by parentId with CitedReferenceEntity rows. loadCitations
   * needs every requested id filled and throws when one stays null.
   */
  private fun loadCitedReferences(_connection: SQLiteConnection, _map: LongSparseArray<CitedReferenceEntity?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      // With false, chunk results are copied back into _map, which loadCitations then reads.
      recursiveFetchLongSparseArray(_map, false) {
     tmpMap ->
        loadCitedReferencesBatch(this@ConversationDaoImpl, _connection, tmpMap)
        Unit
      }
      return
    }
    val _stringBuilder = StringBuilder()
    _stringBuilder.append(StringDecoder.decode("PVCM2U"))
    val _inputSize = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(StringDecoder.decode("PVCM2M"))
    val _sql: String = _stringBuilder.toString()
    var _argIndex = 1
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    val _limit = _map.size()
    for (_index in 0 until _limit) {
      _stmt.bindLong(_argIndex, _map.keyAt(_index))
      _argIndex++
    }
    try {
      val _itemKeyIndex = getColumnIndex(_stmt, "parentId")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        // Rows for keys not in _map are ignored; repeated keys keep the last row.
        if (_map.containsKey(_tmpKey)) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(0)
          val _tmpType: CitedReferenceType
          _tmpType = toCitedReferenceType(_stmt.getText(1))
          val _tmpText: String
          _tmpText = _stmt.getText(2)
          // Columns 3 and 4 are optional, and NULL maps to null.
          val _tmpOptional: String?
          if (_stmt.isNull(3)) {
            _tmpOptional = null
          } else {
            _tmpOptional = _stmt.getText(3)
          }
          val _tmpOptional_1: String?
          if (_stmt.isNull(4)) {
            _tmpOptional_1 = null
          } else {
            _tmpOptional_1 = _stmt.getText(4)
          }
          _map.put(_tmpKey, CitedReferenceEntity(_tmpId, _tmpType, _tmpText, _tmpOptional, _tmpOptional_1))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Replaces null values keyed by parentEntryId with RoutingResultEntity rows. The failure and
   * routing types are converted from text, and an optional EstimatedWaitTime is built from columns
   * 6 and 7.
   */
  private fun loadRoutingResults(_connection: SQLiteConnection, _map: ArrayMap<String, RoutingResultEntity?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      // With false, the helper copies each chunk's entities back into _map.
      recursiveFetchArrayMap(_map, false) {
     tmpMap ->
        loadRoutingResultsBatch(this@ConversationDaoImpl, _connection, tmpMap)
        Unit
      }
      return
    }
    val _stringBuilder = StringBuilder()
    _stringBuilder.append(StringDecoder.decode("PVCM2b"))
    val _inputSize = _map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(StringDecoder.decode("PVCM2X"))
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex = 1
    for (_item in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex = getColumnIndex(_stmt, "parentEntryId")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey = _stmt.getText(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _tmpFirst: String
          _tmpFirst = _stmt.getText(0)
          val _tmpSecond: String
          _tmpSecond = _stmt.getText(1)
          val _tmpFailureType: RoutingFailureType
          _tmpFailureType = parseRoutingFailureType(_stmt.getText(2))
          val _tmpRoutingType: RoutingType
          _tmpRoutingType = parseRoutingType(_stmt.getText(3))
          val _tmpThird: String
          _tmpThird = _stmt.getText(4)
          val _tmpFourth: String
          _tmpFourth = _stmt.getText(5)
          val _tmpWaitTime: EstimatedWaitTime?
          if (_stmt.isNull(6) && _stmt.isNull(7)) {
            _tmpWaitTime = null
          } else {
            val _tmpFlagValue: Int?
            if (_stmt.isNull(6)) {
              _tmpFlagValue = null
            } else {
              _tmpFlagValue = _stmt.getLong(6).toInt()
            }
            val _tmpFlag: Boolean?
            if (_tmpFlagValue != null) {
              _tmpFlag = _tmpFlagValue != 0
            } else {
              _tmpFlag = null
            }
            val _tmpAmount: Int?
            if (_stmt.isNull(7)) {
              _tmpAmount = null
            } else {
              _tmpAmount = _stmt.getLong(7).toInt()
            }
            _tmpWaitTime = EstimatedWaitTime(_tmpFlag, _tmpAmount)
          }
          // The column 5 value is passed after the wait time, so the argument order differs from
          // the column order.
          _map.put(_tmpKey, RoutingResultEntity(_tmpFirst, _tmpSecond, _tmpFailureType, _tmpRoutingType, _tmpThird, _tmpWaitTime, _tmpFourth))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Static forwarders passed into the recursive fetch helpers. Each one calls the instance loader
   * of the same stem with one chunk of at most 999 keys, so that call skips the chunking branch.
   */
  public companion object {
    private fun loadEntryCitationsBatch(_dao: ConversationDaoImpl, _connection: SQLiteConnection,
        _map: ArrayMap<String, CarouselContent?>) {
      _dao.loadEntryCitations(_connection, _map)
    }

    private fun loadReferenceRecordsBatch(_dao: ConversationDaoImpl, _connection: SQLiteConnection,
        _map: LongSparseArray<FormRecordEntity?>) {
      _dao.loadReferenceRecords(_connection, _map)
    }

    private fun loadChildGroupsBatch(_dao: ConversationDaoImpl, _connection: SQLiteConnection,
        _map: ArrayMap<String, ChildGroupWithEntries?>) {
      _dao.loadChildGroups(_connection, _map)
    }

    private fun loadAttachmentsBatch(_dao: ConversationDaoImpl, _connection: SQLiteConnection,
        _map: ArrayMap<ConversationKey2, MutableList<ChoiceListEntity>>) {
      _dao.loadAttachments(_connection, _map)
    }

    private fun loadCitationsBatch(_dao: ConversationDaoImpl, _connection: SQLiteConnection,
        _map: ArrayMap<String, MutableList<CitationWithDetails>>) {
      _dao.loadCitations(_connection, _map)
    }

    private fun loadCitedDetailsBatch(_dao: ConversationDaoImpl, _connection: SQLiteConnection,
        _map: ArrayMap<ConversationKey2, MutableList<PreChatFieldWithChoices>>) {
      _dao.loadCitedDetails(_connection, _map)
    }

    private fun loadCitedDetailsRecordsBatch(_dao: ConversationDaoImpl, _connection: SQLiteConnection,
        _map: LongSparseArray<CitedDetailsWithClaims?>) {
      _dao.loadCitedDetailsRecords(_connection, _map)
    }

    private fun loadEntryOptionsBatch(_dao: ConversationDaoImpl, _connection: SQLiteConnection,
        _map: ArrayMap<String, MutableList<EntryOptionEntity>>) {
      _dao.loadEntryOptions(_connection, _map)
    }

    private fun loadCitationClaimsBatch(_dao: ConversationDaoImpl, _connection: SQLiteConnection,
        _map: LongSparseArray<MutableList<CitationClaimEntity>>) {
      _dao.loadCitationClaims(_connection, _map)
    }

    private fun loadEntryDetailsBatch(_dao: ConversationDaoImpl, _connection: SQLiteConnection,
        _map: ArrayMap<String, EntryDetailsEntity?>) {
      _dao.loadEntryDetails(_connection, _map)
    }

    private fun loadCitedReferencesBatch(_dao: ConversationDaoImpl, _connection: SQLiteConnection,
        _map: LongSparseArray<CitedReferenceEntity?>) {
      _dao.loadCitedReferences(_connection, _map)
    }

    private fun loadRoutingResultsBatch(_dao: ConversationDaoImpl, _connection: SQLiteConnection,
        _map: ArrayMap<String, RoutingResultEntity?>) {
      _dao.loadRoutingResults(_connection, _map)
    }
  }
}
