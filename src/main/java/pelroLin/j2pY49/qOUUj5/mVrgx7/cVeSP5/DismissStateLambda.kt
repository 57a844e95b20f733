package pelroLin.j2pY49.qOUUj5.mVrgx7.cVeSP5

import unnamed.MutableState
import unnamed.PageType

/**
 * Clears the shown state and tells the view model the page type was dismissed.
 */
class DismissStateLambda(
    private val showState: MutableState<Boolean>,
    private val activity: TripRefreshListActivity,
    private val pageType: PageType
) : Function0<Unit> {
    override fun invoke() {
        // The shown state is cleared before the view model is told, so the UI hides even if the
        // view model call fails.
        showState.setValue(false)
        TripRefreshListActivity.viewModelOf(activity).onDismissed(pageType)
    }
}
