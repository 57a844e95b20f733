/*
 * Passes each received interceptor, together with the activity, to the activity's own interceptor
 * handler.
 */
package prisanix.oB55R1.aBTJs0.orlfI0

import com.dravavo.app.common.interceptor.ActivityInterceptor

internal suspend fun collectInterceptor(activity: ExpenseLandingActivity, interceptor: ActivityInterceptor) {
    activity.interceptor.handle(activity, interceptor)
}
