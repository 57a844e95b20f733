package unnamed

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset

/**
 * Interface for providing attachments
 */
interface AttachmentsSource {
    /**
     * Returns the attachments as a stream of lists
     */
    fun getAttachments(): Flow<List<FileAsset>>
}
