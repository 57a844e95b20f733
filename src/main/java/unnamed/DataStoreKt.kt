/*
 * Builds a read-only Context delegate that yields a ValueStore tied to one file.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The default scope runs on Dispatchers.IO under a SupervisorJob, so one failed child job leaves
 * its siblings running.
 */
fun <T> dataStore(
    fileName: String,
    serializer: StoreSerializer<T>,
    corruptionHandler: CorruptionHandler<T>? = null,
    produceMigrations: (Context) -> List<StoreMigration<T>> = { emptyList() },
    scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
): ReadOnlyDelegate<Context, ValueStore<T>> = StoreDelegate(fileName, serializer, corruptionHandler, produceMigrations, scope)
