/*
 * Default migration producer for dataStore: ignores the Context and returns no migrations.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.DataMigration

object EmptyMigrations: (Context) -> List<DataMigration<PreferencesSnapshot>> {
    override fun invoke(context: Context): List<DataMigration<PreferencesSnapshot>> {
        return emptyList()
    }
}
