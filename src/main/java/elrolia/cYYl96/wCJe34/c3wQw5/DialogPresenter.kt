package elrolia.cYYl96.wCJe34.c3wQw5

import com.dravavo.app.common.interceptor.LinkResult

/**
 * Passes link results to the interceptor of ExpenseListActivity.
 */
class DialogPresenter(private val activity: ExpenseListActivity) {

    /**
     * Hands a link result to the activity's interceptor.
     *
     * @param result The link result to handle.
     */
    suspend operator fun invoke(result: LinkResult) {
        // The activity itself is passed to the interceptor together with the result.
        activity.interceptor.handle(activity, result)
    }
}
