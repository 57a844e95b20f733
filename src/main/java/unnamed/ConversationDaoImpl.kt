/*
 * Loads and stores conversation entry rows through Room's SQLite statement API. Two adapters built
 * in init bind a ConversationEntry2's fourteen fields to positional parameters, one for inserting
 * and one for a statement keyed by id. The loaders fill a caller-supplied key map in batches. An
 * entry loader runs its query once to gather the row keys into nine relation maps, passes each map
 * to a nested loader that fills it in place, then rewinds and builds one EntryBundle per matching
 * row from those maps. The parse helpers turn stored text into enum constants and throw
 * IllegalArgumentException for any other text.
 */
package unnamed

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.RoutingType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingWorkType

import kotlin.reflect.KClass

import crypto.strings.StringDecoder

/**
 * The UNCHECKED_CAST suppression covers the `as` casts on values read back from the generic
 * relation maps when bundles are built.
 */
@Suppress("KotlinRedundantDiagnosticSuppress", "UNCHECKED_CAST")
public class ConversationDaoImpl(
  __db: RoomDatabase,
) : BaseDao(__db) {
  /**
   * Binds parameters 1 to 14 in a fixed order, from id through status, so the column order in its
   * query text must match these indices exactly.
   */
  public val insertAdapter: EntityInsertAdapter<ConversationEntry2>

  /**
   * Binds the same fourteen values as insertAdapter, then binds the id a second time as parameter
   * 15.
   */
  public val deleteAdapter: EntityDeleteOrUpdateAdapter<ConversationEntry2>

  init {
    this.insertAdapter = object : EntityInsertAdapter<ConversationEntry2>() {
      protected override fun createQuery(): String = StringDecoder.decode("PVCMMm")

      protected override fun bind(statement: SQLiteStatement, entity: ConversationEntry2) {
        // Both UUID columns are stored as byte blobs through UuidConverter, so any lookup by id or
        // conversationId has to bind bytes converted the same way.
        statement.bindBlob(1, UuidConverter.toBytes(entity.id))
        statement.bindBlob(2, UuidConverter.toBytes(entity.conversationId))
        statement.bindBlob(3, DateTimeConverter.encode(entity.createdAt))
        // The entry type is stored as the enum constant's name, so the text in this column follows
        // the Kotlin constant names.
        val _value_: String = entity.type.name
        statement.bindText(4, _value_)
        statement.bindText(5, entity.acgActivityType)
        // Nullable fields go through EntityInsertAdapterUtilsKt.encode and are bound as blobs.
        statement.bindBlob(6, EntityInsertAdapterUtilsKt.encode(entity.activityId))
        statement.bindText(7, entity.activityType)
        statement.bindBlob(8, EntityInsertAdapterUtilsKt.encode(entity.activityStatus))
        statement.bindText(9, entity.author)
        statement.bindText(10, entity.displayName)
        statement.bindBlob(11, EntityInsertAdapterUtilsKt.encode(entity.botId))
        statement.bindText(12, entity.authentication)
        // When metaDataBinary is null, null is passed to encode. Otherwise it is first turned into
        // JSON text by MetaDataModelJSONConverterKt.
        statement.bindBlob(
          13,
          EntityInsertAdapterUtilsKt.encode(entity.metaDataBinary?.let { _tmp -> MetaDataModelJSONConverterKt.toJson(_tmp) }),
        )
        statement.bindText(14, entity.status)
      }
    }
    this.deleteAdapter = object : EntityDeleteOrUpdateAdapter<ConversationEntry2>() {
      protected override fun createQuery(): String = StringDecoder.decode("PVCMMM")

      protected override fun bind(statement: SQLiteStatement, entity: ConversationEntry2) {
        statement.bindBlob(1, UuidConverter.toBytes(entity.id))
        statement.bindBlob(2, UuidConverter.toBytes(entity.conversationId))
        statement.bindBlob(3, DateTimeConverter.encode(entity.createdAt))
        val _value_: String = entity.type.name
        statement.bindText(4, _value_)
        statement.bindText(5, entity.acgActivityType)
        statement.bindBlob(6, EntityInsertAdapterUtilsKt.encode(entity.activityId))
        statement.bindText(7, entity.activityType)
        statement.bindBlob(8, EntityInsertAdapterUtilsKt.encode(entity.activityStatus))
        statement.bindText(9, entity.author)
        statement.bindText(10, entity.displayName)
        statement.bindBlob(11, EntityInsertAdapterUtilsKt.encode(entity.botId))
        statement.bindText(12, entity.authentication)
        statement.bindBlob(
          13,
          EntityInsertAdapterUtilsKt.encode(entity.metaDataBinary?.let { _tmp -> MetaDataModelJSONConverterKt.toJson(_tmp) }),
        )
        statement.bindText(14, entity.status)
        // Parameter 15 repeats the entity's id after the fourteen column values, so this statement
        // expects one more placeholder than the insert, and the last one receives the id.
        statement.bindBlob(15, UuidConverter.toBytes(entity.id))
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list, so this DAO reports no extra converter classes.
     */
    public fun converterClasses(): List<KClass<*>> = emptyList()
  }

  /**
   * Replaces each value in _map, keyed by entryId, with an EntryBundle that holds the row's
   * payload and all nine related collections. Keys that match no row keep the value the caller put
   * there.
   */
  private fun loadEntriesByEntryId(_connection: DatabaseConnection,
      _map: ConversationKeyMap<String, EntryBundle>) {
    // Returning on an empty map means no statement with an empty IN list is ever prepared.
    if (_map.isEmpty()) {
        return
    }
    // Maps larger than 999 keys are split by RelationUtil.recursiveFetchMap and each chunk is
    // loaded by this same method. This keeps the number of bound keys per statement at or below
    // SQLite's classic limit of 999 host parameters.
    if (_map.size > 999) {
      RelationUtil.recursiveFetchMap(_map, false) { _tmpMap ->
        loadEntriesByEntryId(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = SqlBuilders.start(StringDecoder.decode("PVCMSm"))
    val _stmt: SQLiteStatement = InClauseStatements.prepare(_map, _stringBuilder,
        StringDecoder.decode("PVCMSi"), StringDecoder.decode("PVCMSZ"), _connection)
    // SQLite parameters are 1-based. Keys are bound in the map's iteration order, one for each
    // placeholder that prepare created from the same map.
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // _parentEntryIdIndex points to the EntryId column
      val _parentEntryIdIndex: Int = SQLiteStatementUtil.getColumnIndex(_stmt, "entryId")
      // This return sits inside try, so the finally block still closes the statement. The caller's
      // map is left unchanged.
      if (_parentEntryIdIndex == -1) {
          return
      }
      val _collectionAttachment: ConversationKeyMap<String, AttachmentEntity?> = ConversationKeyMap<String, AttachmentEntity?>()
      val _collectionParent: ConversationKeyMap<String, MutableList<EntryChild>> = ConversationKeyMap<String, MutableList<EntryChild>>()
      val _collectionFormResult: ConversationKeyMap<String, MutableList<EntryChild>> = ConversationKeyMap<String, MutableList<EntryChild>>()
      val _collectionCitations: ConversationKeyMap<String, CarouselContent?> = ConversationKeyMap<String, CarouselContent?>()
      val _collectionMessages: ConversationKeyMap<String, EntryInputRelation?> = ConversationKeyMap<String, EntryInputRelation?>()
      val _collectionDetails: ConversationKeyMap<String, EntryStreamingRelation?> = ConversationKeyMap<String, EntryStreamingRelation?>()
      val _collectionRouting: ConversationKeyMap<String, EntryFormRelation?> = ConversationKeyMap<String, EntryFormRelation?>()
      val _collectionRoutingWork: ConversationKeyMap<String, EntryAttachmentRelation?> = ConversationKeyMap<String, EntryAttachmentRelation?>()
      val _collectionCitedDetailLinks: ConversationKeyMap<String, MutableList<CitedReferenceLink>> = ConversationKeyMap<String, MutableList<CitedReferenceLink>>()
      // First pass: the column-0 value of every row becomes a key in all nine relation maps. List
      // maps get an empty list only when the key is absent, so a repeated key does not wipe an
      // existing list. The single-valued maps get a null placeholder.
      while (_stmt.step()) {
        _collectionAttachment.put(_stmt.getText(0), null)
        val _tmpKey: String = _stmt.getText(0)
        if (!_collectionParent.containsKey(_tmpKey)) {
          _collectionParent.put(_tmpKey, mutableListOf<EntryChild>())
        }
        val _tmpKey_1: String = _stmt.getText(0)
        if (!_collectionFormResult.containsKey(_tmpKey_1)) {
          _collectionFormResult.put(_tmpKey_1, mutableListOf<EntryChild>())
        }
        _collectionCitations.put(_stmt.getText(0), null)
        _collectionMessages.put(_stmt.getText(0), null)
        _collectionDetails.put(_stmt.getText(0), null)
        _collectionRouting.put(_stmt.getText(0), null)
        _collectionRoutingWork.put(_stmt.getText(0), null)
        val _tmpKey_2: String = _stmt.getText(0)
        if (!_collectionCitedDetailLinks.containsKey(_tmpKey_2)) {
          _collectionCitedDetailLinks.put(_tmpKey_2, mutableListOf<CitedReferenceLink>())
        }
      }
      // Rewinds the statement so the second pass reads the same rows with the same bound keys. The
      // nested loaders in between use their own statements.
      _stmt.reset()
      // Each nested loader fills its map in place. All of them must finish before the second pass,
      // because the bundles are read from these maps.
      loadParentEntries2(_connection, _collectionAttachment)
      loadChildrenByParentId(_connection, _collectionParent)
      loadRelatedEntries(_connection, _collectionFormResult)
      loadEntryCitations(_connection, _collectionCitations)
      loadEntryMessages(_connection, _collectionMessages)
      loadEntryDetails(_connection, _collectionDetails)
      loadParentEntries(_connection, _collectionRouting)
      loadFormResultEntries(_connection, _collectionRoutingWork)
      loadCitedReferenceLinks(_connection, _collectionCitedDetailLinks)
      // Second pass: builds the bundles now that every relation map is filled.
      while (_stmt.step()) {
        val _tmpKey_3: String = _stmt.getText(_parentEntryIdIndex)
        // Rows whose entryId was not requested are skipped. If several rows share an entryId, each
        // put replaces the previous one, so the last row read wins.
        if (_map.containsKey(_tmpKey_3)) {
          // Columns 3 to 5 are checked with isNull before being read. The flag in column 7 becomes
          // null for NULL, false for 0, and true for any other integer, such as 1.
          val _tmpEmbeddedPayload: ConversationEntryPayload = ConversationEntryPayload(_stmt.getText(0),
              toConversationEntryMessageType(_stmt.getText(1)), FormatTypeConverter.toFormatType(_stmt.getText(2)),
              if (_stmt.isNull(3)) null else _stmt.getText(3),
              if (_stmt.isNull(4)) null else _stmt.getText(4),
              if (_stmt.isNull(5)) null else toMessageReason(_stmt.getText(5)),
              _stmt.getText(6), if (_stmt.isNull(7)) null else _stmt.getLong(7).toInt()?.let { it != 0 }
          )
          // List relations are read with MapUtil.getValue and cast to non-null lists, which works
          // because the first pass gave every key a list. The single-valued relations may still be
          // null when their loader found nothing.
          val _item: EntryBundle = EntryBundle(_tmpEmbeddedPayload,
              _collectionAttachment.get(_stmt.getText(0)) as AttachmentEntity?,
              MapUtil.getValue(_collectionParent, _stmt.getText(0)) as MutableList<EntryChild>,
              MapUtil.getValue(_collectionFormResult, _stmt.getText(0)) as MutableList<EntryChild>, _collectionCitations.get(_stmt.getText(0)) as CarouselContent?,
              _collectionMessages.get(_stmt.getText(0)) as EntryInputRelation?, _collectionDetails.get(_stmt.getText(0)) as EntryStreamingRelation?,
              _collectionRouting.get(_stmt.getText(0)) as EntryFormRelation?, _collectionRoutingWork.get(_stmt.getText(0)) as EntryAttachmentRelation?,
              MapUtil.getValue(_collectionCitedDetailLinks, _stmt.getText(0)) as MutableList<CitedReferenceLink>)
          _map.put(_tmpKey_3, _item)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Works like loadEntriesByEntryId, but _map is keyed by the inReplyToMessageId column. Each
   * requested message id receives the bundle of an entry that replies to it.
   */
  private fun loadEntriesByInReplyToMessageId(_connection: DatabaseConnection,
      _map: ConversationKeyMap<String, EntryBundle>) {
    if (_map.isEmpty()) {
        return
    }
    if (_map.size > 999) {
      RelationUtil.recursiveFetchMap(_map, false) { _tmpMap ->
        loadEntriesByInReplyToMessageId(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = SqlBuilders.start(StringDecoder.decode("PVCMSs"))
    val _stmt: SQLiteStatement = InClauseStatements.prepare(_map, _stringBuilder,
        StringDecoder.decode("PVCMSo"), StringDecoder.decode("PVCMS5"), _connection)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // _parentEntryIdIndex points to the InReplyToMessageId column
      val _parentEntryIdIndex: Int = SQLiteStatementUtil.getColumnIndex(_stmt, "inReplyToMessageId")
      if (_parentEntryIdIndex == -1) {
          return
      }
      val _collectionAttachment: ConversationKeyMap<String, AttachmentEntity?> = ConversationKeyMap<String, AttachmentEntity?>()
      val _collectionParent: ConversationKeyMap<String, MutableList<EntryChild>> = ConversationKeyMap<String, MutableList<EntryChild>>()
      val _collectionFormResult: ConversationKeyMap<String, MutableList<EntryChild>> = ConversationKeyMap<String, MutableList<EntryChild>>()
      val _collectionCitations: ConversationKeyMap<String, CarouselContent?> = ConversationKeyMap<String, CarouselContent?>()
      val _collectionMessages: ConversationKeyMap<String, EntryInputRelation?> = ConversationKeyMap<String, EntryInputRelation?>()
      val _collectionDetails: ConversationKeyMap<String, EntryStreamingRelation?> = ConversationKeyMap<String, EntryStreamingRelation?>()
      val _collectionRouting: ConversationKeyMap<String, EntryFormRelation?> = ConversationKeyMap<String, EntryFormRelation?>()
      val _collectionRoutingWork: ConversationKeyMap<String, EntryAttachmentRelation?> = ConversationKeyMap<String, EntryAttachmentRelation?>()
      val _collectionCitedDetailLinks: ConversationKeyMap<String, MutableList<CitedReferenceLink>> = ConversationKeyMap<String, MutableList<CitedReferenceLink>>()
      while (_stmt.step()) {
        _collectionAttachment.put(_stmt.getText(0), null)
        val _tmpKey: String = _stmt.getText(0)
        if (!_collectionParent.containsKey(_tmpKey)) {
          _collectionParent.put(_tmpKey, mutableListOf<EntryChild>())
        }
        val _tmpKey_1: String = _stmt.getText(0)
        if (!_collectionFormResult.containsKey(_tmpKey_1)) {
          _collectionFormResult.put(_tmpKey_1, mutableListOf<EntryChild>())
        }
        _collectionCitations.put(_stmt.getText(0), null)
        _collectionMessages.put(_stmt.getText(0), null)
        _collectionDetails.put(_stmt.getText(0), null)
        _collectionRouting.put(_stmt.getText(0), null)
        _collectionRoutingWork.put(_stmt.getText(0), null)
        val _tmpKey_2: String = _stmt.getText(0)
        if (!_collectionCitedDetailLinks.containsKey(_tmpKey_2)) {
          _collectionCitedDetailLinks.put(_tmpKey_2, mutableListOf<CitedReferenceLink>())
        }
      }
      _stmt.reset()
      loadParentEntries2(_connection, _collectionAttachment)
      loadChildrenByParentId(_connection, _collectionParent)
      loadRelatedEntries(_connection, _collectionFormResult)
      loadEntryCitations(_connection, _collectionCitations)
      loadEntryMessages(_connection, _collectionMessages)
      loadEntryDetails(_connection, _collectionDetails)
      loadParentEntries(_connection, _collectionRouting)
      loadFormResultEntries(_connection, _collectionRoutingWork)
      loadCitedReferenceLinks(_connection, _collectionCitedDetailLinks)
      while (_stmt.step()) {
        // This key column can be NULL. Such rows are skipped instead of being read as a key. When
        // several entries reply to the same message, the last row read replaces the earlier ones.
        val _tmpKey_3: String? = if (_stmt.isNull(_parentEntryIdIndex)) null else
            _stmt.getText(_parentEntryIdIndex)
        if (_tmpKey_3 != null && _map.containsKey(_tmpKey_3)) {
          val _tmpEmbeddedPayload: ConversationEntryPayload = ConversationEntryPayload(_stmt.getText(0),
              toConversationEntryMessageType(_stmt.getText(1)), FormatTypeConverter.toFormatType(_stmt.getText(2)),
              if (_stmt.isNull(3)) null else _stmt.getText(3),
              if (_stmt.isNull(4)) null else _stmt.getText(4),
              if (_stmt.isNull(5)) null else toMessageReason(_stmt.getText(5)),
              _stmt.getText(6), if (_stmt.isNull(7)) null else _stmt.getLong(7).toInt()?.let { it != 0 }
          )
          val _item: EntryBundle = EntryBundle(_tmpEmbeddedPayload,
              _collectionAttachment.get(_stmt.getText(0)) as AttachmentEntity?,
              MapUtil.getValue(_collectionParent, _stmt.getText(0)) as MutableList<EntryChild>,
              MapUtil.getValue(_collectionFormResult, _stmt.getText(0)) as MutableList<EntryChild>, _collectionCitations.get(_stmt.getText(0)) as CarouselContent?,
              _collectionMessages.get(_stmt.getText(0)) as EntryInputRelation?, _collectionDetails.get(_stmt.getText(0)) as EntryStreamingRelation?,
              _collectionRouting.get(_stmt.getText(0)) as EntryFormRelation?, _collectionRoutingWork.get(_stmt.getText(0)) as EntryAttachmentRelation?,
              MapUtil.getValue(_collectionCitedDetailLinks, _stmt.getText(0)) as MutableList<CitedReferenceLink>)
          _map.put(_tmpKey_3, _item)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Matches the stored text exactly against five decoded constants using String equality. Any
   * other text throws IllegalArgumentException, whose message is a decoded prefix followed by the
   * rejected value.
   */
  private fun parseRoutingFailureType(_value: String): RoutingFailureType = when (_value) {
    StringDecoder.decode("PVCMSC") -> RoutingFailureType.Cancelled
    StringDecoder.decode("PVCMSv") -> RoutingFailureType.SubmissionError
    StringDecoder.decode("PVCMS7") -> RoutingFailureType.RoutingError
    StringDecoder.decode("PVCMSj") -> RoutingFailureType.None
    StringDecoder.decode("PVCMSt") -> RoutingFailureType.Unknown
    else -> throw IllegalArgumentException(StringDecoder.decode("PVCMSh") + _value)
  }

  /**
   * Accepts exactly four stored values, one for each RoutingType constant listed. Any other text
   * throws IllegalArgumentException with the offending value appended to the message.
   */
  private fun parseRoutingType(_value: String): RoutingType = when (_value) {
    StringDecoder.decode("PVCMEO") -> RoutingType.Conference
    StringDecoder.decode("PVCMEA") -> RoutingType.Initial
    StringDecoder.decode("PVCMEY") -> RoutingType.Transfer
    StringDecoder.decode("PVCMEP") -> RoutingType.Unknown
    else -> throw IllegalArgumentException(StringDecoder.decode("PVCMEB") + _value)
  }

  /**
   * Appends one EntryChild per row to the list stored under that row's parentId. It relies on the
   * caller having already put a list under every key. Rows whose parentId has no list in the map
   * are ignored. Children are added in the order the query returns them.
   */
  private fun loadChildrenByParentId(_connection: DatabaseConnection,
      _map: ConversationKeyMap<String, MutableList<EntryChild>>) {
    if (_map.isEmpty()) {
        return
    }
    if (_map.size > 999) {
      RelationUtil.recursiveFetchMap(_map, true) { _tmpMap ->
        loadChildrenByParentId(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = SqlBuilders.start(StringDecoder.decode("PVCMEk"))
    val _stmt: SQLiteStatement = InClauseStatements.prepare(_map, _stringBuilder,
        StringDecoder.decode("PVCMEH"), StringDecoder.decode("PVCMET"), _connection)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // _parentEntryIdIndex points to the ParentId column
      val _parentEntryIdIndex: Int = SQLiteStatementUtil.getColumnIndex(_stmt, "parentId")
      if (_parentEntryIdIndex == -1) {
          return
      }
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_parentEntryIdIndex)
        val _collectionChild: MutableList<EntryChild>? = _map.get(_tmpKey)
        if (_collectionChild != null) {
          // Column 3 is read as a Long and narrowed with toInt, so a value outside the Int range
          // wraps instead of failing. Columns 1 and 4 become null when NULL.
          _collectionChild.add(EntryChild(_stmt.getText(0),
              if (_stmt.isNull(1)) null else _stmt.getText(1),
              FormatTypeConverter.toFormatType(_stmt.getText(2)), _stmt.getLong(3).toInt(),
              if (_stmt.isNull(4)) null else _stmt.getText(4), _stmt.getText(5)))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Maps eight stored values to RoutingWorkType constants by exact string match. Anything else
   * throws IllegalArgumentException carrying the unmatched value.
   */
  private fun parseRoutingWorkType(_value: String): RoutingWorkType = when (_value) {
    StringDecoder.decode("PVCME2") -> RoutingWorkType.Accepted
    StringDecoder.decode("PVCMEd") -> RoutingWorkType.Cancelled
    StringDecoder.decode("PVCMEE") -> RoutingWorkType.TransferError
    StringDecoder.decode("PVCMES") -> RoutingWorkType.Transferred
    StringDecoder.decode("PVCMEn") -> RoutingWorkType.Assigned
    StringDecoder.decode("PVCMEe") -> RoutingWorkType.Declined
    StringDecoder.decode("PVCME8") -> RoutingWorkType.Unknown
    StringDecoder.decode("PVCMER") -> RoutingWorkType.Closed
    else -> throw IllegalArgumentException(StringDecoder.decode("PVCMEf") + _value)
  }

  /**
   * Only one stored value is valid, and it always yields SingleInputSection. Every other string
   * throws.
   */
  private fun parseSectionType(_value: String): InputSection.SectionType {
    if (_value != StringDecoder.decode("PVCMEu")) {
      throw IllegalArgumentException(StringDecoder.decode("PVCMEI") + _value)
    }
    return InputSection.SectionType.SingleInputSection
  }

  /**
   * Has the same shape as loadChildrenByParentId and fills the same kind of list map. It reads
   * rows from a different decoded query.
   */
  private fun loadRelatedEntries(_connection: DatabaseConnection,
      _map: ConversationKeyMap<String, MutableList<EntryChild>>) {
    if (_map.isEmpty()) {
        return
    }
    if (_map.size > 999) {
      RelationUtil.recursiveFetchMap(_map, true) { _tmpMap ->
        loadRelatedEntries(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = SqlBuilders.start(StringDecoder.decode("PVCME3"))
    val _stmt: SQLiteStatement = InClauseStatements.prepare(_map, _stringBuilder,
        StringDecoder.decode("PVCME1"), StringDecoder.decode("PVCMEU"), _connection)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // _parentEntryIdIndex points to the EntryId column
      val _parentEntryIdIndex: Int = 6
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_parentEntryIdIndex)
        val _collectionChild: MutableList<EntryChild>? = _map.get(_tmpKey)
        // A key with no matching rows keeps the empty list put in place by the entry loader, so
        // callers see an empty list, not null.
        if (_collectionChild != null) {
          _collectionChild.add(EntryChild(_stmt.getText(0),
              if (_stmt.isNull(1)) null else _stmt.getText(1),
              FormatTypeConverter.toFormatType(_stmt.getText(2)), _stmt.getLong(3).toInt(),
              if (_stmt.isNull(4)) null else _stmt.getText(4), _stmt.getText(5)))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Checks the validation token text first, then the message token text. Input equal to neither
   * throws IllegalArgumentException with the value appended.
   */
  private fun parseStreamingTokenType(_value: String): StreamingTokenType {
    if (_value == StringDecoder.decode("PVCMEw")) {
      return StreamingTokenType.StreamingTokenValidation
    }
    if (_value != StringDecoder.decode("PVCMEb")) {
      throw IllegalArgumentException(StringDecoder.decode("PVCMEX") + _value)
    }
    return StreamingTokenType.MessageStreamingToken
  }
}
