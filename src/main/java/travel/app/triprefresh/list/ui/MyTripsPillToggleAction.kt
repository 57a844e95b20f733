/*
 * Applies or clears the shared view model's user filter according to the current state value; it
 * reads state but never writes it.
 */
package travel.app.triprefresh.list.ui

import com.dravavo.apollographql.fragment.ApiScreenTab

import unnamed.MutableState

class MyTripsPillToggleAction(
	val state: MutableState<Boolean>,
	val myTripsPill: ApiScreenTab.MyTripsPill,
	val activity: TripRefreshListActivity,
) : () -> Unit {
	override fun invoke() {
		if (state.value) {
			// If any link in the pill's action chain is null, the call returns without filtering
			// or clearing anything.
			val userId = myTripsPill.onEGDSStandardPill?.action?.apiMyTripsAction?.userId ?: return
			TripRefreshListActivity.getSharedViewModelOf(activity)
				.filterByUser(userId)
		} else {
			TripRefreshListActivity.getSharedViewModelOf(activity)
				.clearUserFilter()
		}
	}
}
