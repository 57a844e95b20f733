/*
 * Invoking with a message shows it through the activity.
 */
package velreRa.p7gZk8.ztgC94.c4Fx53

public class MessageCollector(
    public val activity: ExpenseLandingActivity,
) {
    public suspend operator fun invoke(message : String){
        activity.showMessage(message)
    }
}
