/*
 * Passes each interceptor event, along with the activity, to the activity's interceptors.
 */
package velreRa.p7gZk8.ztgC94.c4Fx53

public class InterceptorFlowCollector(
    private val activity: ExpenseLandingActivity
) {
    public suspend operator fun invoke(){
        // Suspends the caller for as long as this flow keeps emitting.
        activity.receiptViewModel.interceptorEvents.collect { result ->
            activity.interceptors.intercept(activity, result)
        }
    }
}
