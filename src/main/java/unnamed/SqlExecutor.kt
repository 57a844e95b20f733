/*
 * Runs an SQL string, passing its statement to a block, and returns the block's result.
 */
package unnamed

interface SqlExecutor {
    suspend fun <R> executeSql(
        sql: String,
        block: ActionHandler<SQLiteStatement, R>
    ): R
}
