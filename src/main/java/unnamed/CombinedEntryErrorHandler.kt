package unnamed

import androidx.paging.PagingData
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs inside catch on the paged flow; upstream failure ends the flow with a final error result.
 */
internal suspend fun CombinedEntryErrorHandler(
    flowCollector: FlowCollector<Result<PagingData<ConversationEntry>>>,
    throwable: Throwable
) {
    flowCollector.emit(Result.Error(Exception(throwable.message, throwable)))
}
