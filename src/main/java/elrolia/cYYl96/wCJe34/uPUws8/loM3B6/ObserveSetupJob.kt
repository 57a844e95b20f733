/*
 * Starts six coroutines in the receiver scope, each feeding one view-model flow into a collector
 * that calls back into the activity.
 */
package elrolia.cYYl96.wCJe34.uPUws8.loM3B6

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.ObserveSetupJob(activity: CarResultsActivity) {

    activity.run {

        // Each collect suspends until its flow ends, so separate launches keep one flow from
        // blocking the others.
        launch { viewModelFrom.returnResultFlow.collect(FlagCollector(activity)) }

        launch { viewModelFrom.carDetailsFlow.collect(StateCollector(activity)) }

        launch { viewModelFrom.errorFlow.collect(PairCollector(activity)) }

        launch { viewModelFrom.serviceErrorFlow.collect(TextCollector(activity)) }

        launch { viewModelFrom.messageFlow.collect(MessageCollector(activity)) }

        launch { viewModelFrom.noInternetFlow.collect(VisibilityCollector(activity)) }
    }
}
