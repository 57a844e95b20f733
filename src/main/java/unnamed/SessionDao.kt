/*
 * Stores and reads session rows through one database handle, and every suspending method runs its
 * work inside performSuspending with that handle. Inserts and the three update paths pass their
 * entity to one of four adapters that are built once per instance. Clearing and querying instead
 * prepare their own statement from a decoded SQL string and close it afterwards. Writes pass
 * false, true as the two flags, while the query passes true, false.
 */
package unnamed

import crypto.strings.StringDecoder
import kotlin.reflect.KClass

class SessionDao(
    private val __db: Database
) : SessionDaoBase() {
    /**
     * Each adapter supplies its own SQL and binding order and is reused by every call on this DAO.
     */
    private val __insertAdapter: EntityInsertionAdapter<SessionEntity> = SessionInsertAdapter()

    private val __authFlagUpdateAdapter: EntityDeletionOrUpdateAdapter<SessionEntity> = AuthFlagUpdateAdapter()

    private val __upsertAdapter: EntityDeletionOrUpdateAdapter<SessionEntity> = SessionUpsertAdapter()

    private val __authStateUpdateAdapter: EntityDeletionOrUpdateAdapter<SessionState> = AuthStateUpdateAdapter()

    override suspend fun sessionInsertAdapter(obj: SessionEntity): Long {
        return performSuspending(__db, false, true) { connection ->
            __insertAdapter.insertAndReturnId(connection, obj)
        }
    }

    /**
     * The list form returns the ids that insertAndReturnIdsList reports for the whole list.
     */
    override suspend fun sessionInsertAdapter(obj: List<SessionEntity>): List<Long> {
        return performSuspending(__db, false, true) { connection ->
            __insertAdapter.insertAndReturnIdsList(connection, obj)
        }
    }

    override suspend fun clearSessionQuery() {
        val sql = StringDecoder.decode("PVCPxV")
        // Steps the statement once with nothing bound; the finally block closes it even if step
        // throws.
        return performSuspending(__db, false, true) { connection ->
            val statement = connection.prepare(sql)
            try {
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    override suspend fun querySession(isAuthenticated: Boolean): SessionEntity? {
        val sql = StringDecoder.decode("PVCPxP")
        return performSuspending(__db, true, false) { connection ->
            val statement = connection.prepare(sql)
            try {
                statement.bindLong(1, if (isAuthenticated) 1L else 0L)
                // Columns are looked up by name before stepping, so the getters read the right
                // values in whatever order the query selects them.
                val jwtIndex = columnIndexOf(statement, "jwt")
                val refreshTokenIndex = columnIndexOf(statement, "refreshToken")
                val lastEventIdIndex = columnIndexOf(statement, "lastEventId")
                val isAuthenticatedIndex = columnIndexOf(statement, "isAuthenticated")
                val result: SessionEntity?
                if (statement.step()) {
                    val jwt = statement.getText(jwtIndex)
                    val refreshToken = statement.getText(refreshTokenIndex)
                    val lastEventId = statement.getText(lastEventIdIndex)
                    // Any nonzero stored value counts as authenticated: 1 gives true and 0 gives
                    // false.
                    val authenticatedFlag = statement.getLong(isAuthenticatedIndex).toInt() != 0
                    result = SessionEntity(jwt, refreshToken, lastEventId, authenticatedFlag)
                } else {
                    result = null
                }
                result
            } finally {
                statement.close()
            }
        }
    }

    override suspend fun authFlagUpdateAdapter(obj: SessionEntity): Int {
        return performSuspending(__db, false, true) { connection ->
            __authFlagUpdateAdapter.handle(connection, obj)
        }
    }

    override suspend fun sessionUpsertAdapter(obj: SessionEntity): Int {
        return performSuspending(__db, false, true) { connection ->
            __upsertAdapter.handle(connection, obj)
        }
    }

    /**
     * The three update methods differ only in which adapter they use, and each returns the Int
     * that handle gives back.
     */
    override suspend fun authStateUpdateAdapter(update: SessionState): Int {
        return performSuspending(__db, false, true) { connection ->
            __authStateUpdateAdapter.handle(connection, update)
        }
    }

    companion object {
        /**
         * No type converters are registered, so this list is always empty.
         */
        fun getConverterClasses(): List<KClass<*>> = emptyList()
    }
}
