/*
 * Saves each remotely fetched entry in list order, one store call per entry.
 */
package unnamed

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry

internal suspend fun RemoteEntrySaver(it: InternalConversationEntryStore, entries: List<ConversationEntry>) {
    entries.forEach { entry -> it.saveEntry(entry, false) }
}
