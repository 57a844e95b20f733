/*
 * Launches pickFileLauncher each time the receipts refresh flow emits, ignoring the emitted value.
 */
package renvoRix.j40Dc9.kbeXT6.eUdvD4

import text.decoder.StringDecoder
import kotlinx.coroutines.flow.collect

private suspend fun ExpenseListActivity.ExpenseListRefreshCollector() {
    receiptsViewModel.refreshFlow.collect {
        // The launch input is a one-element array holding the decoded string.
        pickFileLauncher.launch(arrayOf(StringDecoder.decode("xqx4")))
    }
}
