package unnamed

import java.util.concurrent.Callable

/**
 * Tracking query whose result is computed by calling [callableFunction].
 *
 * @param <T> The type of the result.
 */
class RoomCallableQuery<T> (
    database: PreChatDatabase,
    container: DatabaseContainer,
    inTransaction: Boolean,
    tableNames: Array<kotlin.String>,
    @JvmField val callableFunction: Callable<T>
) : androidx.room.f<T>(database, container, inTransaction, tableNames) {

    /**
     * Each call runs callableFunction afresh and returns its result as is, null included.
     */
    override suspend fun u(): T? {
        return callableFunction.call()
    }
}
