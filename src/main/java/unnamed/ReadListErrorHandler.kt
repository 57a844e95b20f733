package unnamed

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import kotlinx.coroutines.flow.FlowCollector

/**
 * Used as a catch handler for the list flow; the collector is never called, so nothing follows the
 * throwable.
 */
private suspend fun ReadListErrorHandler(flowCollector: FlowCollector<Result.Success<List<ConversationEntry>>>, throwable: Throwable) {
    // The error result is built but not emitted, so the flow just completes.
    Result.Error(Exception(throwable.message, throwable))
}
