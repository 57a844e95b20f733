/*
 * Builds a ModelStore over a DefaultModelDatabase backed by a LocalDataStore; the database step
 * can also be called on its own.
 */
package unnamed

import android.content.Context

object StorageFactory {
    @JvmStatic
    fun createCacheStore(context: Context): ModelProvider {
        val storageBackend = createStorageBackend(context)
        return ModelStore(storageBackend)
    }

    @JvmStatic
    fun createStorageBackend(context: Context): ModelDatabase {
        // Only the application context reaches LocalDataStore, whatever context the caller passes.
        val applicationContext = context.applicationContext
        val dataStore = LocalDataStore(applicationContext)
        return DefaultModelDatabase(dataStore)
    }
}
