/*
 * Reads and writes DatabaseOptionItem rows on a RoomDatabase, with every operation going through
 * RoomDatabaseUtil.perform. Writes run in a transaction with read-only off, and reads run
 * read-only without a transaction. Writes delegate to the insert, delete and update adapters,
 * which supply the SQL and bind the parameters. Reads prepare a statement, look up the six column
 * indexes by name, step through the rows and rebuild items, converting the stored type text
 * through FormatTypeConverter. Each prepared statement is closed in a finally block, so a failed
 * lookup or conversion does not leave it open.
 */
package unnamed

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import crypto.StringDecoder

public class OptionItemDao(__db: RoomDatabase) : OptionItemDaoBase() {
    private val database: RoomDatabase = __db

    /**
     * Each adapter is created once with the DAO and reused by every write call made through it.
     */
    private val insertAdapter: EntityInsertionAdapter<DatabaseOptionItem> = OptionItemInsertAdapter()

    private val deleteAdapter: EntityDeletionOrUpdateAdapter<DatabaseOptionItem> = OptionItemDeleteAdapter()

    private val updateAdapter: EntityDeletionOrUpdateAdapter<DatabaseOptionItem> = OptionItemUpdateAdapter()

    /**
     * Inserts the whole list inside one write transaction, so all the adapter's inserts run in
     * that transaction, and returns the ids the adapter reports.
     */
    public override suspend fun insertAll(list: List<DatabaseOptionItem>): List<Long> = RoomDatabaseUtil.perform(
        db = database,
        isReadOnly = false,
        inTransaction = true,
        block = { connection -> insertAdapter.insertAndReturnIdsList(connection, list) }
    )

    /**
     * Looks up one row by optionId; because the result type is non-null, a missing row throws
     * instead of returning null.
     */
    public override suspend fun getOptionById(optionId: String): DatabaseOptionItem {
        val sql = StringDecoder.decode("PVC1yV")
        return RoomDatabaseUtil.perform(
            db = database,
            isReadOnly = true,
            inTransaction = false,
            block = { connection ->
                val statement = connection.prepare(sql)
                try {
                    // The id fills the query's first placeholder; each column index is resolved by
                    // name before stepping, and a missing column throws.
                    statement.bindText(1, optionId)
                    val optionIdIndex = StatementUtil.getColumnIndexOrThrow(statement, "optionId")
                    val titleIndex = StatementUtil.getColumnIndexOrThrow(statement, "title")
                    val typeIndex = StatementUtil.getColumnIndexOrThrow(statement, "type")
                    val sortIdIndex = StatementUtil.getColumnIndexOrThrow(statement, "sortId")
                    val optionValueIndex = StatementUtil.getColumnIndexOrThrow(statement, "optionValue")
                    val parentIdIndex = StatementUtil.getColumnIndexOrThrow(statement, "parentId")
                    if (!statement.step()) {
                        throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseOptionItem>.")
                    }
                    val resultOptionId = statement.getText(optionIdIndex)
                    // Only title and optionValue are checked with isNull; optionId, type and
                    // parentId are read directly as text.
                    val title = if (statement.isNull(titleIndex)) null else statement.getText(titleIndex)
                    // The type is stored as text and mapped back through FormatTypeConverter,
                    // matching the name text the write adapters bind via formatTypeName.
                    val type: MessageFormat.FormatType = FormatTypeConverter.toFormatType(statement.getText(typeIndex))
                    // sortId is read as a Long and narrowed to Int; values written by the insert
                    // adapter come from an Int, so they round-trip unchanged.
                    val sortId = statement.getLong(sortIdIndex).toInt()
                    val optionValue = if (!statement.isNull(optionValueIndex)) statement.getText(optionValueIndex) else null
                    val parentId = statement.getText(parentIdIndex)
                    DatabaseOptionItem(resultOptionId, title, type, sortId, optionValue, parentId)
                } finally {
                    statement.close()
                }
            }
        )
    }

    /**
     * Returns every row the query yields, in step order; zero rows gives an empty list rather than
     * an error.
     */
    public override suspend fun getAllOptions(): List<DatabaseOptionItem> {
        val sql = StringDecoder.decode("PVC1yP")
        return RoomDatabaseUtil.perform(
            db = database,
            isReadOnly = true,
            inTransaction = false,
            block = { connection ->
                val statement = connection.prepare(sql)
                try {
                    val optionIdIndex = StatementUtil.getColumnIndexOrThrow(statement, "optionId")
                    val titleIndex = StatementUtil.getColumnIndexOrThrow(statement, "title")
                    val typeIndex = StatementUtil.getColumnIndexOrThrow(statement, "type")
                    val sortIdIndex = StatementUtil.getColumnIndexOrThrow(statement, "sortId")
                    val optionValueIndex = StatementUtil.getColumnIndexOrThrow(statement, "optionValue")
                    val parentIdIndex = StatementUtil.getColumnIndexOrThrow(statement, "parentId")
                    val result = ArrayList<DatabaseOptionItem>()
                    while (statement.step()) {
                        val optionId = statement.getText(optionIdIndex)
                        val title = if (statement.isNull(titleIndex)) null else statement.getText(titleIndex)
                        val type: MessageFormat.FormatType = FormatTypeConverter.toFormatType(statement.getText(typeIndex))
                        val sortId = statement.getLong(sortIdIndex).toInt()
                        val optionValue = if (!statement.isNull(optionValueIndex)) statement.getText(optionValueIndex) else null
                        val parentId = statement.getText(parentIdIndex)
                        result.add(DatabaseOptionItem(optionId, title, type, sortId, optionValue, parentId))
                    }
                    result
                } finally {
                    statement.close()
                }
            }
        )
    }

    /**
     * Delete, insert and update each run one adapter call inside a write transaction and return
     * what that adapter reports.
     */
    public override suspend fun delete(option: DatabaseOptionItem): Int = RoomDatabaseUtil.perform(
        db = database,
        isReadOnly = false,
        inTransaction = true,
        block = { connection -> deleteAdapter.handle(connection, option) }
    )

    public override suspend fun insert(option: DatabaseOptionItem): Long = RoomDatabaseUtil.perform(
        db = database,
        isReadOnly = false,
        inTransaction = true,
        block = { connection -> insertAdapter.insertAndReturnId(connection, option) }
    )

    public override suspend fun update(option: DatabaseOptionItem): Int = RoomDatabaseUtil.perform(
        db = database,
        isReadOnly = false,
        inTransaction = true,
        block = { connection -> updateAdapter.handle(connection, option) }
    )

    public companion object {
        // Exposes RequiredTypeConverters.ALL as the converter list this DAO needs.
        public fun getRequiredConverters(): List<TypeConverter<*>> = RequiredTypeConverters.ALL
    }
}
