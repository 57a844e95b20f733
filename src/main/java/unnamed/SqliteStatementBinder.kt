/*
 * Adapts a SqliteStatement to SqlBinder for write statements. execute runs an insert and returns
 * its long result, while map always throws. Each bind method turns the zero-based index into the
 * statement's one-based index. A null value binds SQL NULL instead of a typed value.
 */
package unnamed

internal class SqliteStatementBinder(
    private val statement: SqliteStatement,
) : SqlBinder {
    override fun execute(): Long = statement.executeInsert()
    override fun <R> map(mapper: (SqlCursor) -> QueryResult<R>): R {
        // This binder offers no cursor, so row mapping is refused.
        throw UnsupportedOperationException()
    }

    override fun bindString(
        index: Int,
        value: String?
    ) {
        if (value == null) {
            // Shifts to one-based indexing: index 0 binds parameter 1.
            statement.bindNull(index + 1)
            return
        }
        statement.bindString(index + 1, value)
    }

    override fun bindBoolean(
        index: Int,
        value: Boolean?
    ) {
        if (value == null) {
            statement.bindNull(index + 1)
            return
        }
        // Stored as an integer, with true as 1 and false as 0.
        statement.bindLong(index + 1, if (value) 1L else 0L)
    }

    override fun bindDouble(
        index: Int,
        value: Double?
    ) {
        if (value == null) {
            statement.bindNull(index + 1)
            return
        }
        statement.bindDouble(index + 1, value)
    }

    override fun bindLong(
        index: Int,
        value: Long?
    ) {
        if (value == null) {
            statement.bindNull(index + 1)
            return
        }
        statement.bindLong(index + 1, value)
    }

    override fun bindBytes(
        index: Int,
        value: ByteArray?
    ) {
        if (value == null) {
            statement.bindNull(index + 1)
            return
        }
        statement.bindBlob(index + 1, value)
    }

    override fun close() {
        statement.close()
    }
}
