/*
 * Collects a Boolean flow and tells the activity to show its no-internet state whenever true
 * arrives.
 */
package elrolia.cYYl96.wCJe34.uPUws8.loM3B6

import kotlinx.coroutines.flow.FlowCollector

class VisibilityCollector(private val activity: CarResultsActivity) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        handleFlag(value)
    }

    suspend fun handleFlag(value: Boolean) {
        // A false value triggers no call.
        value.takeIf { it } ?.run {
            activity.showNoInternet()
        }
    }
}
