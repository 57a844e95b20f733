/*
 * Passes one LinkResult to the activity's interceptor, with the activity as the handling context.
 */
package elrolia.cYYl96.wCJe34.c3wQw5

import com.dravavo.app.common.interceptor.LinkResult

fun InterceptorCoroutine(activity: ExpenseLandingActivity, it: LinkResult) {
    activity.getInterceptor().handle(
        context = activity,
        link = it
    )
}
