package bradaDex.mhbkg9.dnW4C8.tb7ds5

import kotlinx.coroutines.launch

class RefreshAction(
        private var activity: HomeActivity
) {

    /**
     * Hides the bottom sheet from the activity's coroutine scope.
     */
    fun refresh() {
        // Back handlers are not suspending, so hiding is launched on the activity scope.
        activity.coroutineScope.launch { RefreshSuspendAction(activity).refresh() }
    }
}
