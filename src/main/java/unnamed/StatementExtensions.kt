/*
 * Thin wrappers: executeSql prepares a statement and steps it once, and the transaction helpers
 * call runTransaction with a fixed WRITE, READ or IMMEDIATE mode.
 */
package unnamed

public suspend fun SqlExecutor.executeSql(sql: String) {
    // Only one step runs, and no result rows are read.
    usePrepared(sql) { it.advance() }
}

public suspend fun <R> TransactionHost.writeTransaction(block: suspend TransactionContext<R>.() -> R): R =
    runTransaction(TransactionHost.TransactionMode.WRITE, block)

public suspend fun <R> TransactionHost.readTransaction(block: suspend TransactionContext<R>.() -> R): R = runTransaction(TransactionHost.TransactionMode.READ, block)

public fun SQLiteStatement.advance(): Boolean = step()

public suspend fun <R> TransactionHost.immediateTransaction(block: suspend TransactionContext<R>.() -> R): R =
    runTransaction(TransactionHost.TransactionMode.IMMEDIATE, block)
