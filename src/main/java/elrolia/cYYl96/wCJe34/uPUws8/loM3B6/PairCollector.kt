/*
 * Collects pairs of strings and passes them to the activity's showErrorFrom, the first element as
 * its first argument and the second as its second.
 */
package elrolia.cYYl96.wCJe34.uPUws8.loM3B6

import kotlinx.coroutines.flow.FlowCollector

class PairCollector(private val activity: CarResultsActivity) : FlowCollector<Pair<String, String>> {

    override suspend fun emit(value: Pair<String, String>) {
        handlePair(value)
    }
    
    suspend fun handlePair(current: Pair<String, String>) {
        activity.showErrorFrom(current.first, current.second)
    }
}
