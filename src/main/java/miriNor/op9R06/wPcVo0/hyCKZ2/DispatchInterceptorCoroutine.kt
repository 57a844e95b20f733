/*
 * Passes the event, together with the activity itself, to the activity's interceptor.
 */
package miriNor.op9R06.wPcVo0.hyCKZ2

import com.dravavo.app.common.interceptor.InterceptorEvent

internal fun dispatchInterceptorCoroutine(activity: ExpenseLandingActivity, event: InterceptorEvent) {
    activity.interceptor.dispatch(activity, event)
}
