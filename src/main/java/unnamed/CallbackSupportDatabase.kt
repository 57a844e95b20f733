/*
 * Wraps a DatabaseOpenHelper so that both database accessors hand back QueryCallbackDatabase
 * wrappers carrying the shared callback scope and query callback. Every other call, including the
 * explicit overrides here, goes straight to the delegate.
 */
package unnamed

class CallbackSupportDatabase(
    override val delegate: DatabaseOpenHelper,
    private val queryCallbackScope: CallbackScope,
    private val queryCallback: Database.QueryCallback,
) : DatabaseOpenHelper by delegate, DelegatingOpenHelper {
    /**
     * A new wrapper is built on every call, around whatever the delegate returns at that moment.
     */
    override fun compileStatement(): SQLiteDatabaseLike =
        QueryCallbackDatabase(delegate.compileStatement(), queryCallbackScope, queryCallback)

    override fun queryStatement(): SQLiteDatabaseLike =
        QueryCallbackDatabase(delegate.queryStatement(), queryCallbackScope, queryCallback)

    override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        delegate.setWriteAheadLoggingEnabled(enabled)
    }

    override fun getDatabaseName(): String? {
        return delegate.databaseName
    }

    override fun close() {
        delegate.close()
    }
}
