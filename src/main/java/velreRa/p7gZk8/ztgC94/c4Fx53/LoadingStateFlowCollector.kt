/*
 * Feeds the landing view model's loading values into the activity's setLoading.
 */
package velreRa.p7gZk8.ztgC94.c4Fx53

import kotlinx.coroutines.launch

// View Updates

public class LoadingStateFlowCollector(
    private val activity: ExpenseLandingActivity,
) {
    public suspend operator fun invoke(){
        // Each value is launched on activity.scope, so collection does not wait for setLoading.
        activity.landingViewModel.loadingState.collect { loading ->
            activity.scope.launch { activity.setLoading(loading) }
        }
    }
}
