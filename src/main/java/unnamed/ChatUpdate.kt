/*
 * Models conversation updates as a sealed hierarchy, so a `when` over ChatUpdate can be checked
 * for exhaustiveness. Entry updates take their conversation id from the wrapped entry, errors
 * carry a message and exception, and events wrap a server status event.
 */
package unnamed

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import java.util.UUID
import protection.crypto.StringDecoder

/** Update for a conversation: a changed entry, an error or a server event. */
internal sealed class ChatUpdate {

    /**
     * Each subclass passes its entry's conversationId up, so any entry update can be routed by
     * conversation without opening the entry.
     */
    sealed class EntryUpdate(val conversationId: UUID) : ChatUpdate() {
        data class EntryAdded(val conversationEntry: ConversationEntry) : EntryUpdate(conversationEntry.conversationId)

        data class EntryChanged(val conversationEntry: ConversationEntry) : EntryUpdate(conversationEntry.conversationId)

        /** Progress indicator status */
        @Deprecated("Use [ProgressIndicator] instead")
        data class EntryStatus(
            val conversationEntry: ConversationEntry,
            val status: IndicatorStatus = when (conversationEntry.entryType) {
                ConversationEntryType.TypingStoppedIndicator -> IndicatorStatus.Stopped
                else -> IndicatorStatus.Started
            },
        ) : EntryUpdate(conversationEntry.conversationId)
    }

    data class ErrorUpdate(
        val message: String,
        val exception: Exception = Exception(StringDecoder.decode("PVC1MV"))
    ) : ChatUpdate() {
        companion object {
            /**
             * Exposed to Java as a static field on ErrorUpdate rather than through a companion
             * getter.
             */
            @JvmField
            val DEFAULT_MESSAGE: String = StringDecoder.decode("PVC1UC")
        }
    }

    data class EventUpdate(val event: ServerSentEvent.StatusEvent) : ChatUpdate()
}
