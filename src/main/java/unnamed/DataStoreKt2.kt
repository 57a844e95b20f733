package unnamed

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.properties.ReadOnlyProperty

/**
 * Creates a property delegate that provides a [DataStore] of [PreferencesSnapshot].
 *
 * @param name The name of the datastore.
 * @param corruptionHandler Determines how file corruption will be handled by the
 *   resulting DataStore.
 * @param produceMigrations Produces the migrations that will be used by the resulting
 *   DataStore.
 * @param scope The scope in which IO operations and transform steps will execute.
 */
@Suppress("FunctionName")
fun dataStore(
    name: String,
    corruptionHandler: ReplaceFileCorruptionHandler<PreferencesSnapshot>? = null,
    produceMigrations: (Context) -> List<DataMigration<PreferencesSnapshot>> = EmptyMigrations,
    scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
): ReadOnlyProperty<Context, DataStore<PreferencesSnapshot>> {
    // The default scope runs on Dispatchers.IO with a SupervisorJob, so one failing child
    // coroutine does not cancel its siblings. A null corruptionHandler is passed through
    // unchanged.
    return DataStoreDelegate(name, corruptionHandler, produceMigrations, scope)
}
