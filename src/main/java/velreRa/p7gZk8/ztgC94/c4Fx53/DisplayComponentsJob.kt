/*
 * Invoking the job only hides the activity's receipts.
 */
package velreRa.p7gZk8.ztgC94.c4Fx53

public class DisplayComponentsJob(
    private val activity: ExpenseLandingActivity,
) {
    public suspend operator fun invoke() {
        activity.hideReceipts()
    }
}
