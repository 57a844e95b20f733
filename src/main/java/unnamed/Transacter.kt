/*
 * Runs a body inside a transaction obtained from TransactionFactory, for both the result and the
 * no-result entry points. transactionImpl rejects nesting when noEnclosing is set. It marks the
 * transaction successful only if the body returns, ends it whether or not the body threw, and
 * hands the outcome to finishTransaction.
 */
package unnamed

import crypto.StringDecoder

public abstract class Transacter(
    driver: SqlDriver,
) : TransacterBase(driver), TransactionRunner {

    override fun transactionWithoutResult(
        noEnclosing: Boolean,
        body: TransactionWithoutReturn.() -> Unit,
    ): Unit = transactionImpl(noEnclosing, body)

    override fun <R> transactionWithResult(
        noEnclosing: Boolean,
        bodyWithReturn: TransactionWithReturn<R>.() -> R,
    ): R = transactionImpl(noEnclosing, bodyWithReturn)

    fun <R> transactionImpl(
        noEnclosing: Boolean,
        wrapperBody: TransactionWrapper<R>.() -> R,
    ): R {
        val transaction = (TransactionFactory.newTransaction() as ResultHolder.Value).value as TransactionRunner.Transaction

        val enclosing = transaction.enclosingTransaction()

        if (enclosing != null) {
            check(!noEnclosing) { StringDecoder.decode("PVCdp0") }
        }

        var throwable: Throwable? = null
        var returnValue: Any? = null

        try {
            transaction.transacter = this

            returnValue = TransactionWrapper<R>(transaction).wrapperBody()
            transaction.successful = true
        } catch (e: Throwable) {
            throwable = e
        }

        transaction.endTransaction()

        @Suppress("UNCHECKED_CAST")
        return finishTransaction(transaction, enclosing, throwable, returnValue) as R
    }
}
