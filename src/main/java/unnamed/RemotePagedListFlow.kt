/*
 * Builds a paged stream of conversation entries read from the local database and refilled from a
 * remote service. A remote mediator fetches pages and saves them through the store, the pager
 * reads from the entry DAO, and each snapshot is combined with the conversation's current start
 * and end ids before it is emitted.
 */
package unnamed

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.coroutineContext

@OptIn(ExperimentalPagingApi::class)
internal fun InternalConversationEntryStore.remotePagedListFlow(
    conversationId: UUID,
    serviceContract: suspend (UUID, Int, Long, SortDirection) -> Result<List<ConversationEntry>>,
    pageSize: Int
): Flow<Result<PagingData<ConversationEntry>>> = flow {
    val scope: CoroutineScope = CoroutineScope(coroutineContext)
    val remoteMediator = ConversationEntryRemoteMediator(conversationId, serviceContract) { RemoteEntrySaver(this@remotePagedListFlow, it) }
    // With pageSize 20 this prefetches 40 entries ahead, enables placeholders and loads 60 first;
    // cachedIn shares the pager within the collector's coroutine.
    val pager = Pager(
        PagingConfig(pageSize, pageSize * 2, true, pageSize * 3),
        remoteMediator = remoteMediator,
        pagingSourceFactory = { createEntryPager(conversationId) }
    ).flow.cachedIn(scope)
    val startId = entryRange.startId(conversationId)
    val endId = entryRange.endId(conversationId)

    // Emits nothing until the pager and both id flows have each produced a value, then re-emits on
    // any change.
    val combinedFlow: Flow<Result<PagingData<ConversationEntry>>> = combine(pager, startId, endId) { paging, start, end -> CombinedEntryFlowProducer(this@remotePagedListFlow, paging, start, end) }
    // Errors from the pager or the range flows end the stream with an error result.
    emitAll(combinedFlow.catch { CombinedEntryErrorHandler(this, it) })
}

private fun InternalConversationEntryStore.createEntryPager(conversationId: UUID) = database.entryDao().pagingSource(conversationId)
