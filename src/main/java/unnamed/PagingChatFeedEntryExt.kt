/*
 * Adapts a paged chat feed for Compose. The flow is collected into LazyPagingItems, whose load
 * states and current snapshot are copied into a ChatFeedState for the caller. Helpers look up
 * entries by request id or by index, giving null rather than reading past the snapshot.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.insertSeparators
import kotlinx.coroutines.flow.Flow

@Composable
internal fun rememberPagingChatFeed(
    pagingFlow: Flow<PagingData<ChatEntry>>,
    onState: (ChatFeedState) -> Unit,
): LazyPagingItems<ChatEntry> {
    val pagingItems = pagingFlow.collectAsLazyPagingItems()
    // Runs on every recomposition of this composable, so onState gets a fresh ChatFeedState
    // whenever the paging items change.
    onState.invoke(pagingItems.asState())
    return pagingItems
}

/**
 * indexOfFirst gives -1 when nothing matches, which becomes null here, while a match at 3 stays 3.
 */
internal fun LazyPagingItems<ChatEntry>.indexOfFirstOrNull(
    predicate: (ChatEntry?) -> Boolean,
): Int? = itemSnapshotList.indexOfFirst(predicate).takeIf { it >= 0 }

internal fun LazyPagingItems<ChatEntry>.indexOfEntry(entryId: String) = indexOfFirstOrNull {
    it.hasEntryId(entryId)
}

/**
 * Only RequestData entries carry an id to compare; null and every other entry type give false.
 */
private fun ChatEntry?.hasEntryId(entryId: String): Boolean =
    this is ChatEntry.RequestData && this.entryId == entryId

internal fun LazyPagingItems<ChatEntry>.asState(): ChatFeedState = ChatFeedState(
    firstLoadChatFeed = loadState.a,
    loadMoreChatFeed = loadState.b,
    chatFeedList = itemSnapshotList,
)

// The generator receives the neighbouring entries in swapped order.
internal fun PagingData<ChatEntry>.insertSeparatorsReversed(
    generator: (before: ChatEntry?, after: ChatEntry?) -> ChatEntry?,
): PagingData<ChatEntry> = insertSeparators(TerminalSeparatorType.N) { before, after ->
    generator(after, before)
}

/**
 * An index at or beyond the snapshot size gives null without calling j.
 */
internal fun LazyPagingItems<ChatEntry>.entryAt(index: Int): ChatEntry? =
    if (index < itemSnapshotList.size) j(index) else null

/**
 * Null when there is no entry, it is not a Separator, or its isVisible is false.
 */
internal fun LazyPagingItems<ChatEntry>.separatorAt(index: Int): ChatFeedEntries.Separator? =
    (entryAt(index) as? ChatFeedEntries.Separator)?.takeIf(ChatFeedEntries.Separator::isVisible)
