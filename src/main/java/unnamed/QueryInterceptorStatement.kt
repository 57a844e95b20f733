/*
 * Wraps a SupportSQLiteStatement so each bind is recorded in a local list and also forwarded to
 * the delegate. Each execute or simple query first launches the query callback on the given scope
 * with the SQL text and a snapshot of the recorded arguments. It then runs the delegate. Because
 * the launch comes first, the callback may run before, during or after execution, and it is
 * launched even if execution then throws.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class QueryInterceptorStatement(
    private val delegate: SupportSQLiteStatement,
    private val sqlStatement: String,
    private val queryCallbackScope: CoroutineScope,
    private val queryCallback: RoomDatabase.QueryCallback
) : SupportSQLiteStatement {
    /**
     * Holds bound values by zero-based position, and unbound gaps stay null.
     */
    private val bindArgs = mutableListOf<Any?>()

    private fun bindArgument(bindIndex: Int, value: Any?) {
        // Bind indices start at 1, so binding index 3 into an empty list pads slots 0 to 2 with
        // null and then sets slot 2.
        val index = bindIndex - 1
        if (index >= bindArgs.size) {
            for (i in bindArgs.size..index) {
                bindArgs.add(null)
            }
        }
        bindArgs[index] = value
    }

    override fun clearBindings() {
        // Clearing both keeps the recorded arguments in step with the delegate's bindings.
        bindArgs.clear()
        delegate.clearBindings()
    }

    override fun executeInsert(): Long {
        // The copy freezes the arguments, so later binds or clearBindings cannot change what the
        // launched callback receives.
        val copy = bindArgs.toList()
        queryCallbackScope.launch { queryCallback.onQuery(sqlStatement, copy) }
        return delegate.executeInsert()
    }

    override fun executeUpdateDelete(): Int {
        val copy = bindArgs.toList()
        queryCallbackScope.launch { queryCallback.onQuery(sqlStatement, copy) }
        return delegate.executeUpdateDelete()
    }

    override fun bindString(index: Int, value: String) {
        bindArgument(index, value)
        delegate.bindString(index, value)
    }

    override fun simpleQueryForLong(): Long {
        val copy = bindArgs.toList()
        queryCallbackScope.launch { queryCallback.onQuery(sqlStatement, copy) }
        return delegate.simpleQueryForLong()
    }

    override fun bindLong(index: Int, value: Long) {
        bindArgument(index, value)
        delegate.bindLong(index, value)
    }

    override fun bindBlob(index: Int, value: ByteArray) {
        bindArgument(index, value)
        delegate.bindBlob(index, value)
    }

    override fun close() {
        delegate.close()
    }

    override fun bindNull(index: Int) {
        bindArgument(index, null)
        delegate.bindNull(index)
    }

    override fun execute() {
        val copy = bindArgs.toList()
        queryCallbackScope.launch { queryCallback.onQuery(sqlStatement, copy) }
        delegate.execute()
    }

    override fun bindDouble(index: Int, value: Double) {
        bindArgument(index, value)
        delegate.bindDouble(index, value)
    }

    override fun simpleQueryForString(): String? {
        val copy = bindArgs.toList()
        queryCallbackScope.launch { queryCallback.onQuery(sqlStatement, copy) }
        return delegate.simpleQueryForString()
    }
}
