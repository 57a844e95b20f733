/*
 * Collects a Boolean flow and asks the activity to return its result each time true arrives.
 */
package elrolia.cYYl96.wCJe34.uPUws8.loM3B6

import kotlinx.coroutines.flow.FlowCollector

class FlagCollector(private val activity: CarResultsActivity) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        handleValue(value)
    }
    
    suspend fun handleValue(value: Boolean) {
        // False values make no call.
        value.takeIf { it } ?.run {
            activity.returnResultFrom()
        }
    }
}
