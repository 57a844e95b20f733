/*
 * Declares a closeable database driver. Queries and updates take SQL, an optional identifier, a
 * parameter count and an optional binder applied to the prepared statement, and listeners are
 * registered and notified by query key.
 */
package unnamed

import java.io.Closeable

interface SqlDriver : Closeable {
    fun <R> executeQuery(
        identifier: Int?,
        sql: String,
        mapper: (SqlCursor) -> Query<R>,
        parameters: Int,
        binders: (SqlPreparedStatement.() -> Unit)? = null,
    ): Query<R>

    fun executeUpdate(identifier: Int?, sql: String, parameters: Int, binders: (SqlPreparedStatement.() -> Unit)? = null): Query<Long>

    fun observeTransaction(): Query<Transacter.Transaction>
    fun addListener(vararg queryKeys: String, listener: Listener)
    fun removeListener(vararg queryKeys: String, listener: Listener)
    fun notifyChanged(vararg queryKeys: String)
    fun getCurrentTransaction(): Transacter.Transaction?
}
