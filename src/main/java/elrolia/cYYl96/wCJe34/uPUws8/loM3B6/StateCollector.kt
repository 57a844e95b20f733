/*
 * Forwards each CarResultData from the flow to the activity, which receives the car, search
 * parameters and details as separate arguments.
 */
package elrolia.cYYl96.wCJe34.uPUws8.loM3B6

import kotlinx.coroutines.flow.FlowCollector
import unnamed.CarResultData

class StateCollector(private val activity: CarResultsActivity) : FlowCollector<CarResultData> {

    override suspend fun emit(value: CarResultData) {
        handleState(value)
    }
    
    suspend fun handleState(current: CarResultData) {
        activity.startCarDetailsFrom(current.car, current.searchParams, current.details)
    }
}
