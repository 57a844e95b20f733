package unnamed

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Factory to create data stores.
 */
object DataStoreFactory {

    /**
     * Create a new data store with a custom [CoroutineScope].
     *
     * @param produceFile file from which the data will be read from and written to
     * @param corruptionHandler Handler used to recover from corruption encountered while reading from disk
     * @param migrations Collection of Migrations to load configuration from
     * @param scope Custom [CoroutineScope] used by the data store
     * @param serializer Data persistence serializer
     */
    @JvmOverloads
    fun <T> createWithScope(
        serializer: Serializer<T>,
        corruptionHandler: CorruptionHandler<T>? = null,
        migrations: List<DataMigration<T>> = emptyList(),
        scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
        produceFile: () -> File,
    ): DataStore<T> =
        SingleProcessDataStore(
            produceFile = produceFile,
            serializer = serializer,
            corruptionHandler = corruptionHandler ?: NoOpCorruptionHandler(),
            initTasksList = listOf(MigrationInitializer.getInitializer(migrations)),
            scope = scope,
        )
}
