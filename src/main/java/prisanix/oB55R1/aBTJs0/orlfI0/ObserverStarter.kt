/*
 * Launches five collectors in this scope, each in its own coroutine, so they run concurrently and
 * all stop when the scope is cancelled.
 */
package prisanix.oB55R1.aBTJs0.orlfI0

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Starts all observers for the expense list screen.
 */
fun CoroutineScope.startObservers(activity: ExpenseListActivity) {
    launch { ToggleStateCollector(activity).collect() }
    launch { FlagStateCollector(activity).collect() }
    launch { ValueStateCollector(activity).collect() }
    launch { ItemCollector(activity).collect() }
    launch { MessageCollector(activity).collect() }
}
