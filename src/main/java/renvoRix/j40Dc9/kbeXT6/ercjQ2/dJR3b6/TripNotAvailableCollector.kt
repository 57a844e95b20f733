package renvoRix.j40Dc9.kbeXT6.ercjQ2.dJR3b6

import android.app.Activity
import kotlinx.coroutines.flow.collectLatest

/**
 * Shows the trip-not-available dialog for each emitted trip;
 * continuing opens the punchout for it.
 */
internal suspend fun TripNotAvailableCollector(
    events: TripRefreshEvents,
    listActivity: TripRefreshListActivity,
    activity: Activity
) {
    // collectLatest cancels only the suspended block; dialogs already shown stay open, so rapid
    // emissions can stack several.
    events.tripNotAvailable.collectLatest { tripId ->
        TripNotAvailableDialog(listActivity, activity, tripId)
    }
}
