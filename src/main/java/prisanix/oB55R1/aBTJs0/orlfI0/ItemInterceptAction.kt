/*
 * Hands each interceptor event to the activity's interceptor, passing the activity itself along
 * with the event.
 */
package prisanix.oB55R1.aBTJs0.orlfI0

import com.dravavo.app.common.interceptor.ActivityInterceptor

class ItemInterceptAction(private val activity: ExpenseListActivity) {

    suspend operator fun invoke(event: ActivityInterceptor) {
        activity.interceptor.handle(activity, event)
    }
}
