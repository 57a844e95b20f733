/*
 * Generic suspend data-access operations for one entity type, with each operation's conflict mode
 * set in its annotation.
 */
package unnamed

interface EntityDao<in T> {
    @Delete
    suspend fun delete(entity: T): Int
    @Update(onConflict = 3)
    suspend fun update(entity: T): Int
    @Insert(onConflict = 5)
    suspend fun insertAll(entities: List<T>): List<Long>
    @Insert(onConflict = 5)
    suspend fun insertReturningId(entity: T): Long
}
