/*
 * Wraps a paging snapshot in a success result, resolving each entry source within the given id
 * range.
 */
package unnamed

import androidx.paging.PagingData
import androidx.paging.map
import com.salesforce.android.smi.common.api.Result

internal fun CombinedEntryFlowProducer(store: InternalConversationEntryStore, flow: PagingData<EntrySource>, startId: Long, endId: Long) = Result.Success(flow.map { CombinedEntryMapper(store, startId, endId, it) })
