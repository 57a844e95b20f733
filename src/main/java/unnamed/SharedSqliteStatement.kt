/*
 * Hands out a compiled statement for the subclass's query, reusing one cached statement while it
 * is free and compiling a fresh one otherwise. Each acquired statement must go back through
 * release, or the cached one stays taken.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

@VisibilityScope(VisibilityScope.ScopeLevel.RESTRICTED)
abstract class SharedSqliteStatement(private val database: PreChatDatabase) {
    abstract fun createQuery(): String

    private fun createNewStatement(): DatabaseStatement {
        return database.compileStatement(createQuery())
    }

    private val defaultStatement: DatabaseStatement by lazy(::createNewStatement)

    private val inUse: AtomicBoolean = AtomicBoolean(false)

    private fun getStatement(canUseCached: Boolean): DatabaseStatement {
        return if (canUseCached) {
            defaultStatement
        } else {
            createNewStatement()
        }
    }

    open fun acquire(): DatabaseStatement {
        checkAccess()
        // Only one caller can flip the flag until release, so a concurrent caller gets a new
        // statement.
        return getStatement(inUse.compareAndSet(false, true))
    }

    open fun checkAccess() {
        database.verifyAccess()
    }

    open fun release(statement: DatabaseStatement) {
        // The identity check means freshly compiled statements leave the flag alone.
        if (statement === defaultStatement) {
            inUse.set(false)
        }
    }
}
