/*
 * Passes each string the flow emits to the activity's showServiceErrorFrom, unchanged and
 * unfiltered.
 */
package elrolia.cYYl96.wCJe34.uPUws8.loM3B6

import kotlinx.coroutines.flow.FlowCollector

class TextCollector(private val activity: CarResultsActivity) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        handleText(value)
    }
    
    suspend fun handleText(current: String) {
        activity.showServiceErrorFrom(current)
    }
}
