/*
 * Handles a pill click by reading showState at that moment: when it is true, the view model
 * filters by the user id nested in the pill's action; otherwise the user filter is cleared.
 */
package pelroLin.j2pY49.qOUUj5.mVrgx7.cVeSP5

import com.dravavo.apollographql.fragment.ApiScreenTab
import unnamed.MutableState

/**
 * Applies the pill's user filter while selected, clears it otherwise.
 */
class PillClickLambda(
    private val showState: MutableState<Boolean>,
    private val pill: ApiScreenTab.MyTripsPill,
    private val activity: TripRefreshListActivity
) : Function0<Unit> {
    override fun invoke() {
        if (showState.getValue()) {
            // Any null link among onEGDSStandardPill, action, apiMyTripsAction or userId ends the
            // click with no change, leaving the current filter in place.
            val onEGDSStandardPill = pill.onEGDSStandardPill
            if (onEGDSStandardPill != null) {
                val action = onEGDSStandardPill.action
                if (action != null) {
                    val apiMyTripsAction = action.apiMyTripsAction
                    if (apiMyTripsAction != null) {
                        val userId = apiMyTripsAction.userId
                        if (userId != null) {
                            TripRefreshListActivity.viewModelOf(activity).filterByUser(userId)
                        }
                    }
                }
            }
        } else {
            TripRefreshListActivity.viewModelOf(activity).clearUserFilter()
        }
    }
}
