/*
 * Forwards every string from a flow to the activity's showMessageFrom, one call per value.
 */
package elrolia.cYYl96.wCJe34.uPUws8.loM3B6

import kotlinx.coroutines.flow.FlowCollector

class MessageCollector(private val activity: CarResultsActivity) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        handleMessage(value)
    }

    suspend fun handleMessage(current: String) {
        activity.showMessageFrom(current)
    }
}
