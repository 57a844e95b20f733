package unnamed

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.takeWhile

// Suspends until the monitor reports that the network is available.
suspend fun ConnectivityMonitor.waitForNetwork() {
    // This completes at the first true value, or when the flow ends without one.
    onlineState().takeWhile { it != true }.collect()
}
