package pelroLin.j2pY49.qOUUj5.xxVJO2

import kotlinx.coroutines.launch

/**
 * Back press handler: launches [LandingRefreshCoroutine] in the activity's scope.
 */
class LandingRefreshLauncher(private val activity: ExpenseLandingActivity) : () -> Unit {
    override fun invoke() {
        // The scope must have been set by the root content, or launching here has nothing to run
        // in.
        val s = scope(activity)
        s.launch {
            val coroutine = LandingRefreshCoroutine(activity)
            coroutine.refresh()
        }
    }
}
