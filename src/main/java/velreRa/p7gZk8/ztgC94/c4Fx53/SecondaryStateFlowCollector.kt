/*
 * Feeds the receipt view model's secondary loading values into the same setLoading.
 */
package velreRa.p7gZk8.ztgC94.c4Fx53

import kotlinx.coroutines.launch

public class SecondaryStateFlowCollector(
    private val activity: ExpenseLandingActivity,
) {
    public suspend operator fun invoke(){
        // Each value is launched on activity.scope, so collection does not wait for setLoading.
        activity.receiptViewModel.secondaryLoadingState.collect { loading ->
            activity.scope.launch { activity.setLoading(loading) }
        }
    }
}
