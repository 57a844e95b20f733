/*
 * Sends read receipts for inbound conversation entries. markAsRead sets streaming tokens aside,
 * then passes the entry through a throttled lambda. That lambda rejects entries sent locally and
 * loads the conversation's latest inbound watermark on the IO dispatcher. It calls the REST
 * service only when the entry's timestamp is at or past that watermark. A failed REST call comes
 * back as Result.Error instead of being thrown.
 */
package unnamed

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import kotlinx.coroutines.withContext
import protection.crypto.StringDecoder

internal class ReadAcknowledger private constructor(
    private val conversationStore: ConversationStore,
    private val restService: ConversationRestService,
    private val ioDispatcher: IoDispatcher = DispatcherProvider.io(),
) {

    private val markAsReadThrottled = Throttler.fromMillis<ConversationEntry, ConversationEntry> {
        if (it.sender.isLocal) {
            // Entries whose sender is local get an IllegalArgumentException wrapped in
            // Result.Error, and no receipt is sent.
            Result.Error(IllegalArgumentException(StringDecoder.decode("PVCISw")))
        } else {
            withContext(ioDispatcher) {
                val latestInboundHighWatermark: Long? = conversationStore.getLatestInboundWatermark(it.conversationId)
                // An entry older than the stored watermark yields Result.Empty without any network
                // call.
                if (!isNewerThanWatermark(latestInboundHighWatermark, it)) {
                    Result.Empty
                } else {
                    // send read ack
                    sendReadAck(it)
                }
            }
        }
    }

    suspend fun markAsRead(conversationEntry: ConversationEntry): Result<ConversationEntry> {
        // Streaming tokens are not acknowledged as read.
        val result = if (conversationEntry.entryType != ConversationEntryType.StreamingToken) {
            markAsReadThrottled.invoke(conversationEntry)
        } else {
            Result.Empty
        }
        return result
    }

    private fun isNewerThanWatermark(
        inboundHighWatermark: Long?,
        conversationEntry: ConversationEntry,
    ): Boolean = run {
        val candidateWatermark: Long = conversationEntry.timestamp

        // if there's no watermark, this is newer
        if (inboundHighWatermark == null) {
            true
        } else {
            // Equal timestamps count as newer: with watermark 500, an entry stamped 500 is
            // acknowledged and one stamped 499 is not.
            candidateWatermark >= inboundHighWatermark
        }
    }

    /**
     * Sends a read receipt for the given entry.
     * */
    private suspend fun sendReadAck(conversationEntry: ConversationEntry): Result<ConversationEntry> = run {
        // Any exception from sendReadReceipt becomes Result.Error; on success the same entry is
        // returned inside Result.Success.
        return try {
            restService.sendReadReceipt(conversationEntry.conversationId, conversationEntry.identifier)
            Result.Success(conversationEntry)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    companion object {
        const val THROTTLE_MS = 1000L

        /**
         * The constructor is private, so instances come only from this factory.
         */
        fun create(
            conversationStore: ConversationStore,
            restService: ConversationRestService,
            ioDispatcher: IoDispatcher = DispatcherProvider.io(),
        ): ReadAcknowledger = ReadAcknowledger(conversationStore, restService, ioDispatcher)
    }
}
