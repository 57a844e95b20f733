/*
 * Sets state to false and then asks the shared view model to select the given section, in that
 * order on every call.
 */
package travel.app.triprefresh.list.ui

import unnamed.MutableState
import unnamed.TripListSection

class SectionSelectAction(
	val state: MutableState<Boolean>,
	val activity: TripRefreshListActivity,
	val section: TripListSection,
) : () -> Unit {
	override fun invoke() {
		state.value = false
		TripRefreshListActivity.getSharedViewModelOf(activity).selectSection(
			section,
		)
	}
}
