/*
 * Collects reconstructFailed and passes each Boolean to ReconstructFailedDialog, which shows a
 * dialog only for true values.
 */
package renvoRix.j40Dc9.kbeXT6.ercjQ2.dJR3b6

import android.app.Activity
import kotlinx.coroutines.flow.collectLatest

internal suspend fun ReconstructFailedCollector(events: TripRefreshEvents, activity: Activity) {
    events.reconstructFailed.collectLatest { failed ->
        ReconstructFailedDialog(activity, failed)
    }
}
