/*
 * Hands each expense event, along with the activity, to the activity's navigator.
 */
package jalnonor.gA9KI4.qscKQ4.eC3lr0

class DispatchEvent(private val activity: ExpenseListActivity) {
    suspend fun dispatch(item: ExpenseEvent) {
        activity.navigator.handle(activity, item)
    }
}
