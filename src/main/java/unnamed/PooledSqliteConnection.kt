/*
 * Runs SQL statements and transactions on a pooled connection. Both transaction and a
 * TransactorImpl's runTransaction go through performTransaction, which gives the block a new
 * TransactorImpl as its receiver. Nested runTransaction calls reuse the mode stored in
 * activeTransaction. Calling setResult throws an mB0.a that carries the value, and
 * performTransaction catches it and returns that value as the block's result.
 */
package unnamed

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import crypto.strings.StringDecoder

class PooledSqliteConnection(
    val pooledConnection: xI5,
) : vI4, TransactionHost {
    /**
     * Holds the mode of the call that set it. runTransaction throws an error while this is null.
     */
    private var activeTransaction: TransactionHost.TransactionMode? = null

    override val connection: SQLiteConnection
        get() = pooledConnection

    override suspend fun isInTransaction(): Boolean =
        pooledConnection.M.E5()

    override suspend fun <R> withStatement(
        sql: String,
        block: (SQLiteStatement) -> R,
    ): R =
        pooledConnection.u3(sql).use(block)

    override suspend fun <R> transaction(
        type: TransactionHost.TransactionMode,
        block: suspend TransactionContext<R>.() -> R,
    ): R = performTransaction(type, block)

    inner class TransactorImpl<T> : vI4, TransactionContext<T> {
        override val connection: SQLiteConnection
            get() = pooledConnection

        override suspend fun setResult(result: T): Nothing {
            throw mB0.a(result)
        }

        override suspend fun <R> runTransaction(block: suspend TransactionContext<R>.() -> R): R =
            performTransaction(activeTransaction ?: error(StringDecoder.decode("PVCsd")), block)

        override suspend fun <R> withStatement(
            sql: String,
            block: (SQLiteStatement) -> R,
        ): R =
            this@PooledSqliteConnection.withStatement(sql, block)
    }

    private suspend fun <R> performTransaction(
        type: TransactionHost.TransactionMode,
        block: suspend TransactionContext<R>.() -> R,
    ) = pooledConnection.M.run {
        // The mode is stored only when E5() is false beforehand, so a nested call keeps the
        // enclosing mode.
        if (!E5()) {
            activeTransaction = type
        }
        when (type) {
            TransactionHost.TransactionMode.M -> m2()
            TransactionHost.TransactionMode.N -> a1()
            TransactionHost.TransactionMode.O -> F0()
        }
        try {
            // a4() runs only after a normal return from block. setResult and any other exception
            // skip it.
            block(TransactorImpl<R>()).also {
                a4()
            }
        } catch (e: mB0.a) {
            // The result handed to setResult ends the transaction without marking it successful
            @Suppress("UNCHECKED_CAST")
            e.M as R
        } finally {
            // Runs on every exit path. It then clears the mode under the same E5() check that was
            // used when the mode was stored.
            p4()
            if (!E5()) {
                activeTransaction = null
            }
        }
    }
}
