package unnamed

import androidx.paging.PagingData
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs inside catch on the paged flow; since nothing is emitted, upstream failure ends the flow
 * without a final result.
 */
internal suspend fun CombinedEntryErrorHandler(
    flowCollector: FlowCollector<Result.Success<PagingData<ConversationEntry>>>,
    throwable: Throwable
) {
    // The error result is built but not emitted, so the flow just completes.
    Result.Error(Exception(throwable.message, throwable))
}
