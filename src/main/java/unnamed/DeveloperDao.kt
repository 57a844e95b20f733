/*
 * Room DAO for DeveloperEntity rows; Room generates the implementation, and every method is
 * suspend, so it runs from a coroutine.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import strings.crypto.StringDecoder

@Dao
abstract class DeveloperDao {
    @Query(StringDecoder.decode("PVCOYG"))
    abstract suspend fun listDevelopers(): List<DeveloperEntity>

    /**
     * On conflict the old row is replaced; the result is the inserted row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertDeveloper(developer: DeveloperEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertDevelopers(developers: List<DeveloperEntity>): List<Long>

    @Query(StringDecoder.decode("PVCOYl"))
    abstract suspend fun findDeveloper(developerName: String): DeveloperEntity?

    @Delete
    abstract suspend fun deleteDeveloper(developer: DeveloperEntity): Int

    /**
     * Returns how many rows were updated; zero means no row matched the key.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun updateDeveloper(developer: DeveloperEntity): Int
}
