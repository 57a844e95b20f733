/*
 * Data-access object for attachment entities, backed by a LocalDatabase. Writes go through three
 * statement adapters, each pairing a SQL string with a bind method that maps entity fields to
 * 1-based placeholder positions, and run inside RoomDatabaseUtil.performSuspending. Reads pass a
 * SQL string to one of the top-level query functions. Each of these prepares a statement on the
 * supplied connection, resolves column indices by name, turns rows into AttachmentEntity objects
 * and closes the statement in a finally block. Reads and writes pass opposite boolean pairs to
 * performSuspending.
 */
package unnamed

import pO6qW1.n2Q3F1.xDj3n4

class InteractionItemDao(private val __db: LocalDatabase) : BaseInteractionItemDao() {

    companion object {

        /**
         * Type converters required by this DAO.
         */
        fun requiredConverters(): List<ConverterType<*>> = Collections2.EMPTY_LIST
    }

    /**
     * Binds five values in the order parentEntryId, title, subTitle, imageId, itemId, so the SQL
     * text must list its placeholders in that same order.
     */
    class ItemInsertionAdapter : InsertAdapter<AttachmentEntity>() {

        override fun bind(statement: DbStatement, entity: AttachmentEntity) {
            statement.bindText(1, entity.parentEntryId)
            statement.bindText(2, entity.title)

            // subTitle is the one field bound conditionally: it is copied to a local and bound
            // with bindNull when absent, instead of bindText.
            val subTitle = entity.subTitle
            if (subTitle == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, subTitle)
            }
            statement.bindText(4, entity.imageId)
            statement.bindLong(5, entity.itemId)
        }

        override fun createQuery(): String = xDj3n4.tt2kM4("PVCuFa")
    }

    /**
     * Deletion binds only itemId, at position 1, so the statement's only parameter is the item id.
     */
    class ItemDeletionAdapter : DeleteOrUpdateAdapter<AttachmentEntity>() {

        override fun bind(statement: DbStatement, entity: AttachmentEntity) {
            statement.bindLong(1, entity.itemId)
        }

        override fun createQuery(): String = xDj3n4.tt2kM4("PVCdn0")
    }

    /**
     * Same first five bindings as the insertion adapter, plus itemId bound again at position 6, so
     * both placeholders always receive the same id.
     */
    class ItemUpdateAdapter : DeleteOrUpdateAdapter<AttachmentEntity>() {

        override fun bind(statement: DbStatement, entity: AttachmentEntity) {
            statement.bindText(1, entity.parentEntryId)
            statement.bindText(2, entity.title)

            val subTitle = entity.subTitle
            if (subTitle == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, subTitle)
            }
            statement.bindText(4, entity.imageId)
            statement.bindLong(5, entity.itemId)
            statement.bindLong(6, entity.itemId)
        }

        override fun createQuery(): String = xDj3n4.tt2kM4("PVCRGD")
    }

    private val insertionAdapter: InsertAdapter<AttachmentEntity> = ItemInsertionAdapter()

    private val deletionAdapter: DeleteOrUpdateAdapter<AttachmentEntity> = ItemDeletionAdapter()

    private val updateAdapter: DeleteOrUpdateAdapter<AttachmentEntity> = ItemUpdateAdapter()

    /**
     * Writes pass (false, true) to performSuspending, while every read below passes (true, false).
     * The returned Int is whatever the adapter's handle reports.
     */
    override suspend fun update(obj: AttachmentEntity): Int = RoomDatabaseUtil.performSuspending(__db, false, true) { _connection ->
        updateAdapter.handle(_connection, obj)
    }

    /**
     * The whole list goes through a single insertReturningIds call with the same insert statement,
     * and its ids are returned.
     */
    override suspend fun insertAll(obj: List<AttachmentEntity>): List<Long> = RoomDatabaseUtil.performSuspending(__db, false, true) { _connection ->
        insertionAdapter.insertReturningIds(_connection, obj)
    }

    /**
     * Throws from queryItemById when no row matches, instead of returning null.
     */
    override suspend fun getItemById(itemId: Long): AttachmentEntity {
        val _sql = xDj3n4.tt2kM4("PVCRP5")
        return RoomDatabaseUtil.performSuspending(__db, true, false) { _connection ->
            queryItemById(_sql, itemId, _connection)
        }
    }

    override suspend fun getItemsByParent(parentEntryId: String): List<AttachmentEntity> {
        val _sql = xDj3n4.tt2kM4("PVCRPc")
        return RoomDatabaseUtil.performSuspending(__db, true, false) { _connection ->
            queryItemsFiltered(_sql, parentEntryId, _connection)
        }
    }

    override suspend fun getAllItems(): List<AttachmentEntity> {
        val _sql = xDj3n4.tt2kM4("PVCRPt")
        return RoomDatabaseUtil.performSuspending(__db, true, false) { _connection ->
            queryAllItems(_sql, _connection)
        }
    }

    override suspend fun delete(obj: AttachmentEntity): Int = RoomDatabaseUtil.performSuspending(__db, false, true) { _connection ->
        deletionAdapter.handle(_connection, obj)
    }

    override suspend fun insert(obj: AttachmentEntity): Long = RoomDatabaseUtil.performSuspending(__db, false, true) { _connection ->
        insertionAdapter.insertReturningId(_connection, obj)
    }
}

/**
 * Prepares the statement, binds itemId to the first placeholder, and resolves the five column
 * indices by name, where columnIndexOrThrow throws if one is missing. It then reads only the first
 * row, and the finally block closes the statement on both success and error.
 */
internal fun queryItemById(sql: String, itemId: Long, connection: DatabaseConnection): AttachmentEntity {
    val stmt = connection.prepare(sql)
    try {
        val itemIdIndex = 1
        stmt.bindLong(itemIdIndex, itemId)
        val parentEntryIdColumn = StatementUtil.columnIndexOrThrow(stmt, "parentEntryId")
        val titleColumn = StatementUtil.columnIndexOrThrow(stmt, "title")
        val subTitleColumn = StatementUtil.columnIndexOrThrow(stmt, "subTitle")
        val imageIdColumn = StatementUtil.columnIndexOrThrow(stmt, "imageId")
        val itemIdColumn = StatementUtil.columnIndexOrThrow(stmt, "itemId")

        // Only a single step is taken, so further matching rows are ignored, and a result with no
        // row raises IllegalStateException through error().
        return if (stmt.step()) {
            AttachmentEntity(
                stmt.getText(parentEntryIdColumn),
                stmt.getText(titleColumn),
                if (stmt.isNull(subTitleColumn)) null else stmt.getText(subTitleColumn),
                stmt.getText(imageIdColumn),
                stmt.getLong(itemIdColumn)
            )
        } else {
            error("The query result was empty, but expected a single row to return a NON-NULL object of type " + "<com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseItemWithInteractions>.")
        }
    } finally {
        stmt.close()
    }
}

/**
 * Same column handling as queryItemById, but binds the parent id as text and collects every row;
 * an empty result yields an empty list rather than an error.
 */
internal fun queryItemsFiltered(sql: String, parentId: String, connection: DatabaseConnection): List<AttachmentEntity> {
    val stmt = connection.prepare(sql)
    try {
        val parentIdIndex = 1
        stmt.bindText(parentIdIndex, parentId)
        val parentEntryIdColumn = StatementUtil.columnIndexOrThrow(stmt, "parentEntryId")
        val titleColumn = StatementUtil.columnIndexOrThrow(stmt, "title")
        val subTitleColumn = StatementUtil.columnIndexOrThrow(stmt, "subTitle")
        val imageIdColumn = StatementUtil.columnIndexOrThrow(stmt, "imageId")
        val itemIdColumn = StatementUtil.columnIndexOrThrow(stmt, "itemId")
        val itemsList = arrayListOf<AttachmentEntity>()

        while (stmt.step()) {
            itemsList.add(
                AttachmentEntity(
                    stmt.getText(parentEntryIdColumn),
                    stmt.getText(titleColumn),
                    if (stmt.isNull(subTitleColumn)) null else stmt.getText(subTitleColumn),
                    stmt.getText(imageIdColumn),
                    stmt.getLong(itemIdColumn)
                )
            )
        }

        return itemsList
    } finally {
        // Closing in finally releases the statement even if a column lookup or row read throws.
        stmt.close()
    }
}

/**
 * Has no parameters to bind; otherwise mirrors queryItemsFiltered, returning every row the SQL
 * selects, or an empty list.
 */
internal fun queryAllItems(sql: String, connection: DatabaseConnection): List<AttachmentEntity> {
    val stmt = connection.prepare(sql)
    try {
        val parentEntryIdColumn = StatementUtil.columnIndexOrThrow(stmt, "parentEntryId")
        val titleColumn = StatementUtil.columnIndexOrThrow(stmt, "title")
        val subTitleColumn = StatementUtil.columnIndexOrThrow(stmt, "subTitle")
        val imageIdColumn = StatementUtil.columnIndexOrThrow(stmt, "imageId")
        val itemIdColumn = StatementUtil.columnIndexOrThrow(stmt, "itemId")
        val itemsList = arrayListOf<AttachmentEntity>()

        while (stmt.step()) {
            itemsList.add(
                AttachmentEntity(
                    stmt.getText(parentEntryIdColumn),
                    stmt.getText(titleColumn),
                    if (stmt.isNull(subTitleColumn)) null else stmt.getText(subTitleColumn),
                    stmt.getText(imageIdColumn),
                    stmt.getLong(itemIdColumn)
                )
            )
        }

        return itemsList
    } finally {
        stmt.close()
    }
}
