/*
 * Stores and loads PreChatFieldEntity rows through Room, converting each entity to SQL parameters
 * and each result row back to an entity by hand. Writes run through performSuspending in a write
 * transaction using the insert, update and delete adapters, while single-conversation reads run
 * read-only without a transaction. Enum columns are stored as strings from fieldTypeName and
 * errorTypeName and parsed back by parseFieldType and parseErrorType, so each of those pairs must
 * stay in step. getAllFieldsWithChoices reads every field, then calls fetchChoices to load choices
 * keyed by conversationId bytes and attaches them.
 */
package unnamed

import androidx.collection.ArrayMap
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.ByteArrayWrapper
import androidx.room.util.convertByteToUUID
import androidx.room.util.convertUUIDToByte
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatLabels
import crypto.strings.StringDecoder
import java.util.UUID
import kotlin.reflect.KClass

class PreChatFieldDao(@JvmField val db: RoomDatabase) : BasePreChatFieldDao() {

    /**
     * Binds placeholders 1 to 11 in a fixed order that must match the placeholders in the query
     * text from createQuery, even though readers look columns up by name. Booleans become 1 or 0,
     * conversationId becomes UUID bytes and labels keep only their display text.
     */
    @JvmField
    val insertAdapter: EntityInsertAdapter<PreChatFieldEntity> = object : EntityInsertAdapter<PreChatFieldEntity>() {
        // The query text comes from StringDecoder.decode, and bind below fills its placeholders.
        public override fun createQuery(): String = StringDecoder.decode("PVCka")

        public override fun bind(statement: SQLiteStatement, entity: PreChatFieldEntity) {
            statement.bindText(1, entity.name)
            statement.bindLong(2, entity.order.toLong())
            statement.bindText(3, fieldTypeName(entity.type))
            statement.bindLong(4, (if (entity.required) 1 else 0).toLong())
            statement.bindLong(5, entity.maxLength.toLong())
            statement.bindText(6, entity.userInput)
            statement.bindText(7, errorTypeName(entity.errorType))
            statement.bindLong(8, (if (entity.isHidden) 1 else 0).toLong())
            statement.bindBlob(9, convertUUIDToByte(entity.conversationId))
            val choiceListId = entity.choiceListId
            // A missing choiceListId is bound as SQL NULL, which the readers turn back into null
            // through isNull.
            if (choiceListId == null) {
                statement.bindNull(10)
            } else {
                statement.bindText(10, choiceListId)
            }
            // Only labels.display is persisted, and readers rebuild PreChatLabels from that one
            // column.
            statement.bindText(11, entity.labels.display)
        }
    }

    /**
     * Deletes bind only name and conversationId; see PreChatFieldDeleteAdapter.
     */
    @JvmField
    val deleteAdapter: EntityDeleteOrUpdateAdapter<PreChatFieldEntity> = PreChatFieldDeleteAdapter()

    @JvmField
    val updateAdapter: EntityDeleteOrUpdateAdapter<PreChatFieldEntity> = object : EntityDeleteOrUpdateAdapter<PreChatFieldEntity>() {
        public override fun createQuery(): String = StringDecoder.decode("PVCBYe")

        // Placeholders 1 to 11 repeat the insert binding, and 12 and 13 bind name and
        // conversationId again, the same pair the delete adapter binds.
        public override fun bind(statement: SQLiteStatement, entity: PreChatFieldEntity) {
            statement.bindText(1, entity.name)
            statement.bindLong(2, entity.order.toLong())
            statement.bindText(3, fieldTypeName(entity.type))
            statement.bindLong(4, (if (entity.required) 1 else 0).toLong())
            statement.bindLong(5, entity.maxLength.toLong())
            statement.bindText(6, entity.userInput)
            statement.bindText(7, errorTypeName(entity.errorType))
            statement.bindLong(8, (if (entity.isHidden) 1 else 0).toLong())
            statement.bindBlob(9, convertUUIDToByte(entity.conversationId))
            val choiceListId = entity.choiceListId
            if (choiceListId == null) {
                statement.bindNull(10)
            } else {
                statement.bindText(10, choiceListId)
            }
            statement.bindText(11, entity.labels.display)
            statement.bindText(12, entity.name)
            statement.bindBlob(13, convertUUIDToByte(entity.conversationId))
        }
    }

    /**
     * The flags passed to performSuspending are read-only false and in-transaction true;
     * insertAndReturnId returns the new row id.
     */
    override suspend fun insertField(obj: PreChatFieldEntity): Long =
        performSuspending(db, false, true) { connection ->
            insertAdapter.insertAndReturnId(connection, obj)
        }

    /**
     * Returns the changed-row count reported by handle; deleteField below works the same way with
     * the delete adapter.
     */
    override suspend fun updateField(obj: PreChatFieldEntity): Int =
        performSuspending(db, false, true) { connection ->
            updateAdapter.handle(connection, obj)
        }

    override suspend fun deleteField(obj: PreChatFieldEntity): Int =
        performSuspending(db, false, true) { connection ->
            deleteAdapter.handle(connection, obj)
        }

    /**
     * Returns one id per entity, in the order of the input list.
     */
    override suspend fun insertFields(obj: List<PreChatFieldEntity>): List<Long> =
        performSuspending(db, false, true) { connection ->
            insertAdapter.insertAndReturnIdsList(connection, obj)
        }

    /**
     * Steps the statement once to run it, then reads the changed-row count from the connection;
     * the finally block closes the statement even if binding or stepping throws.
     */
    override suspend fun deleteFieldsByConversation(conversationId: UUID): Int {
        val sql = StringDecoder.decode("PVCYiA")
        return performSuspending(db, false, true) { connection ->
            val statement = connection.prepare(sql)
            try {
                statement.bindBlob(1, convertUUIDToByte(conversationId))
                statement.step()
                getTotalChangedRows(connection)
            } finally {
                statement.close()
            }
        }
    }

    /**
     * Runs read-only outside a transaction. Column indices are looked up by name once before the
     * loop, and a conversation with no rows yields an empty list.
     */
    override suspend fun readFieldsByConversation(conversationId: UUID): List<PreChatFieldEntity> {
        val sql = StringDecoder.decode("PVCYiB")
        return performSuspending(db, true, false) { connection ->
            val statement = connection.prepare(sql)
            try {
                statement.bindBlob(1, convertUUIDToByte(conversationId))
                val nameIndex = getColumnIndexOrThrow(statement, "name")
                val orderIndex = getColumnIndexOrThrow(statement, "order")
                val typeIndex = getColumnIndexOrThrow(statement, "type")
                val requiredIndex = getColumnIndexOrThrow(statement, "required")
                val maxLengthIndex = getColumnIndexOrThrow(statement, "maxLength")
                val userInputIndex = getColumnIndexOrThrow(statement, "userInput")
                val errorTypeIndex = getColumnIndexOrThrow(statement, "errorType")
                val isHiddenIndex = getColumnIndexOrThrow(statement, "isHidden")
                val conversationIdIndex = getColumnIndexOrThrow(statement, "conversationId")
                val choiceListIdIndex = getColumnIndexOrThrow(statement, "choiceListId")
                val displayIndex = getColumnIndexOrThrow(statement, "display")
                val result = ArrayList<PreChatFieldEntity>()
                // Each stepped row becomes one entity, so result keeps the query's row order.
                while (statement.step()) {
                    val name = statement.getText(nameIndex)
                    // order and maxLength are stored as 64-bit integers and narrowed with toInt,
                    // so values outside the Int range wrap.
                    val order = statement.getLong(orderIndex).toInt()
                    val type = parseFieldType(statement.getText(typeIndex))
                    // Any nonzero stored value reads as true, which matches the 1 or 0 the
                    // adapters write.
                    val required = statement.getLong(requiredIndex).toInt() != 0
                    val maxLength = statement.getLong(maxLengthIndex).toInt()
                    val userInput = statement.getText(userInputIndex)
                    // Throws IllegalArgumentException if parseErrorType has no branch for the
                    // stored text.
                    val errorType = parseErrorType(statement.getText(errorTypeIndex))
                    val isHidden = statement.getLong(isHiddenIndex).toInt() != 0
                    // convertByteToUUID turns the blob back into a UUID, reversing the
                    // convertUUIDToByte used on write.
                    val fieldConversationId = convertByteToUUID(statement.getBlob(conversationIdIndex))
                    val choiceListId = if (statement.isNull(choiceListIdIndex)) null else statement.getText(choiceListIdIndex)
                    val display = statement.getText(displayIndex)
                    val labels = PreChatLabels(display)
                    result.add(
                        PreChatFieldEntity(
                            name, order, labels, type, required, maxLength, userInput,
                            errorType, isHidden, fieldConversationId, choiceListId,
                        ),
                    )
                }
                result
            } finally {
                statement.close()
            }
        }
    }

    /**
     * Reads only the first matching row. When there is none it throws IllegalStateException
     * instead of returning null, so callers must know the field exists.
     */
    override suspend fun readFieldByName(conversationId: UUID, name: String): PreChatFieldEntity {
        val sql = StringDecoder.decode("PVCYik")
        return performSuspending(db, true, false) { connection ->
            val statement = connection.prepare(sql)
            try {
                statement.bindBlob(1, convertUUIDToByte(conversationId))
                statement.bindText(2, name)
                val nameIndex = getColumnIndexOrThrow(statement, "name")
                val orderIndex = getColumnIndexOrThrow(statement, "order")
                val typeIndex = getColumnIndexOrThrow(statement, "type")
                val requiredIndex = getColumnIndexOrThrow(statement, "required")
                val maxLengthIndex = getColumnIndexOrThrow(statement, "maxLength")
                val userInputIndex = getColumnIndexOrThrow(statement, "userInput")
                val errorTypeIndex = getColumnIndexOrThrow(statement, "errorType")
                val isHiddenIndex = getColumnIndexOrThrow(statement, "isHidden")
                val conversationIdIndex = getColumnIndexOrThrow(statement, "conversationId")
                val choiceListIdIndex = getColumnIndexOrThrow(statement, "choiceListId")
                val displayIndex = getColumnIndexOrThrow(statement, "display")
                if (!statement.step()) {
                    throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.salesforce.android.smi.database.room.model.prechat.DatabasePreChatField>.")
                }
                val fieldName = statement.getText(nameIndex)
                val order = statement.getLong(orderIndex).toInt()
                val type = parseFieldType(statement.getText(typeIndex))
                val required = statement.getLong(requiredIndex).toInt() != 0
                val maxLength = statement.getLong(maxLengthIndex).toInt()
                val userInput = statement.getText(userInputIndex)
                val errorType = parseErrorType(statement.getText(errorTypeIndex))
                val isHidden = statement.getLong(isHiddenIndex).toInt() != 0
                val fieldConversationId = convertByteToUUID(statement.getBlob(conversationIdIndex))
                val choiceListId = if (statement.isNull(choiceListIdIndex)) null else statement.getText(choiceListIdIndex)
                val display = statement.getText(displayIndex)
                val labels = PreChatLabels(display)
                PreChatFieldEntity(
                    fieldName, order, labels, type, required, maxLength, userInput,
                    errorType, isHidden, fieldConversationId, choiceListId,
                )
            } finally {
                statement.close()
            }
        }
    }

    /**
     * Runs blocking, read-only and in a transaction, with two passes over one statement. The first
     * pass collects each distinct conversationId, fetchChoices then fills a list per key, and the
     * second pass builds the fields. Fields from the same conversation share one choice list: with
     * two fields in conversation A and one in B, the map holds two keys and both A results point
     * to the same list.
     */
    override fun getAllFieldsWithChoices(): List<PreChatFieldWithChoices> {
        val sql = StringDecoder.decode("PVCYiO")
        return performBlocking(db, true, true) { connection ->
            val statement = connection.prepare(sql)
            try {
                val nameIndex = getColumnIndexOrThrow(statement, "name")
                val orderIndex = getColumnIndexOrThrow(statement, "order")
                val typeIndex = getColumnIndexOrThrow(statement, "type")
                val requiredIndex = getColumnIndexOrThrow(statement, "required")
                val maxLengthIndex = getColumnIndexOrThrow(statement, "maxLength")
                val userInputIndex = getColumnIndexOrThrow(statement, "userInput")
                val errorTypeIndex = getColumnIndexOrThrow(statement, "errorType")
                val isHiddenIndex = getColumnIndexOrThrow(statement, "isHidden")
                val conversationIdIndex = getColumnIndexOrThrow(statement, "conversationId")
                val choiceListIdIndex = getColumnIndexOrThrow(statement, "choiceListId")
                val displayIndex = getColumnIndexOrThrow(statement, "display")
                val choices = ArrayMap<ByteArrayWrapper, MutableList<PreChatChoiceEntity>>()
                while (statement.step()) {
                    // ByteArrayWrapper compares the blob by content, so rows with equal UUID bytes
                    // land on the same key.
                    val key = ByteArrayWrapper(statement.getBlob(conversationIdIndex))
                    if (!choices.containsKey(key)) {
                        choices.put(key, ArrayList())
                    }
                }
                // Rewinds the statement so the second loop reads the rows again from the start;
                // without it that loop would see no rows.
                statement.reset()
                fetchChoices(connection, choices)
                val result = ArrayList<PreChatFieldWithChoices>()
                while (statement.step()) {
                    val name = statement.getText(nameIndex)
                    val order = statement.getLong(orderIndex).toInt()
                    val type = parseFieldType(statement.getText(typeIndex))
                    val required = statement.getLong(requiredIndex).toInt() != 0
                    val maxLength = statement.getLong(maxLengthIndex).toInt()
                    val userInput = statement.getText(userInputIndex)
                    val errorType = parseErrorType(statement.getText(errorTypeIndex))
                    val isHidden = statement.getLong(isHiddenIndex).toInt() != 0
                    val conversationId = convertByteToUUID(statement.getBlob(conversationIdIndex))
                    val choiceListId = if (statement.isNull(choiceListIdIndex)) null else statement.getText(choiceListIdIndex)
                    val display = statement.getText(displayIndex)
                    val labels = PreChatLabels(display)
                    val field = PreChatFieldEntity(
                        name, order, labels, type, required, maxLength, userInput,
                        errorType, isHidden, conversationId, choiceListId,
                    )
                    // getValue finds the key added for this row in the first pass, which read the
                    // same rows within the same transaction.
                    val fieldChoices = choices.getValue(ByteArrayWrapper(statement.getBlob(conversationIdIndex)))
                    result.add(PreChatFieldWithChoices(field, fieldChoices))
                }
                result
            } finally {
                statement.close()
            }
        }
    }

    // Fills the map's lists with the choices stored under each conversation key; larger key sets are fetched in chunks.
    private fun fetchChoices(
        connection: SQLiteConnection,
        map: ArrayMap<ByteArrayWrapper, MutableList<PreChatChoiceEntity>>,
    ) {
        val keys = map.keys
        // An empty map issues no query.
        if (keys.isEmpty()) {
            return
        }
        // recursiveFetchArrayMap splits larger maps, and each chunk comes back through this
        // method, so only maps of at most 999 keys reach the query below.
        if (map.size > 999) {
            recursiveFetchArrayMap(map, true) { chunk ->
                fetchChoices(connection, chunk)
            }
            return
        }
        val builder = QueryBuilders.start(StringDecoder.decode("PVCYma"))
        val statement = QueryStatements.prepareWithPlaceholders(
            map,
            builder,
            StringDecoder.decode("PVCYmm"),
            StringDecoder.decode("PVCYmi"),
            connection,
        )
        // Binds one blob per key at indices 1 to keys.size, in the map's key order, so the
        // prepared statement must hold exactly that many placeholders.
        var index = 1
        for (key in keys) {
            statement.bindBlob(index, key.array)
            index++
        }
        try {
            while (statement.step()) {
                // Column 7 holds the key that picks the target list, and rows whose key is not in
                // this map are skipped.
                val list = map[ByteArrayWrapper(statement.getBlob(7))]
                if (list != null) {
                    // Columns 0 to 6 are read by position and passed to PreChatChoiceEntity in
                    // that order, so the query's column order must match the constructor.
                    val first = statement.getLong(0).toInt()
                    val second = statement.getText(1)
                    val third = statement.getText(2)
                    val flag = statement.getLong(3).toInt() != 0
                    val fifth = statement.getText(4)
                    val sixth = statement.getText(5)
                    val conversationId = convertByteToUUID(statement.getBlob(6))
                    // Each choice is appended to the list already held in the map, so callers see
                    // the additions through the same list objects.
                    list.add(PreChatChoiceEntity(first, second, third, flag, fifth, sixth, conversationId))
                }
            }
        } finally {
            statement.close()
        }
    }

    /**
     * The when is exhaustive, so a new enum value fails to compile until it gets a stored string
     * here. Each stored string must also have a branch in parseErrorType, or rows written with it
     * throw on read.
     */
    fun errorTypeName(value: PreChatErrorType): String {
        return when (value) {
            PreChatErrorType.EmailFormat -> StringDecoder.decode("PVCYiS")
            PreChatErrorType.NumberFormat -> StringDecoder.decode("PVCYin")
            PreChatErrorType.PhoneFormat -> StringDecoder.decode("PVCYie")
            PreChatErrorType.RequiredField -> StringDecoder.decode("PVCYi8")
            PreChatErrorType.MaxLength -> StringDecoder.decode("PVCYiR")
            PreChatErrorType.RequiresTermsAccepted -> StringDecoder.decode("PVCYiT")
            PreChatErrorType.None -> StringDecoder.decode("PVCYiH")
        }
    }

    /**
     * The same rule as errorTypeName applies: parseFieldType must accept every string written
     * here.
     */
    fun fieldTypeName(value: PreChatFieldType): String {
        return when (value) {
            PreChatFieldType.Email -> StringDecoder.decode("PVCYix")
            PreChatFieldType.Text -> StringDecoder.decode("PVCYi9")
            PreChatFieldType.Number -> StringDecoder.decode("PVCYif")
            PreChatFieldType.Phone -> StringDecoder.decode("PVCYi2")
            PreChatFieldType.Checkbox -> StringDecoder.decode("PVCYid")
            PreChatFieldType.ChoiceList -> StringDecoder.decode("PVCYiE")
        }
    }

    /**
     * Unknown text throws IllegalArgumentException with the value appended to the message, so one
     * row with an unrecognised error type makes the whole read fail.
     */
    private fun parseErrorType(value: String): PreChatErrorType {
        return when (value) {
            StringDecoder.decode("PVCYiP") -> PreChatErrorType.EmailFormat
            StringDecoder.decode("PVCYiV") -> PreChatErrorType.None
            StringDecoder.decode("PVCYiF") -> PreChatErrorType.PhoneFormat
            StringDecoder.decode("PVCYmh") -> PreChatErrorType.NumberFormat
            StringDecoder.decode("PVCYmC") -> PreChatErrorType.RequiresTermsAccepted
            StringDecoder.decode("PVCYmv") -> PreChatErrorType.MaxLength
            StringDecoder.decode("PVCYm7") -> PreChatErrorType.RequiredField
            else -> throw IllegalArgumentException(StringDecoder.decode("PVCYiY") + value)
        }
    }

    /**
     * Unknown type text throws IllegalArgumentException, which fails the whole read.
     */
    private fun parseFieldType(value: String): PreChatFieldType {
        return when (value) {
            StringDecoder.decode("PVCYmz") -> PreChatFieldType.Number
            StringDecoder.decode("PVCYmQ") -> PreChatFieldType.ChoiceList
            StringDecoder.decode("PVCYmW") -> PreChatFieldType.Text
            StringDecoder.decode("PVCYmL") -> PreChatFieldType.Email
            StringDecoder.decode("PVCYmD") -> PreChatFieldType.Phone
            StringDecoder.decode("PVCYmr") -> PreChatFieldType.Checkbox
            else -> throw IllegalArgumentException(StringDecoder.decode("PVCYmq") + value)
        }
    }

    /**
     * Returns no converters, because this class converts UUIDs and enums by hand.
     */
    companion object {
        fun requiredTypeConverters(): List<KClass<*>> = emptyList()
    }
}
