/*
 * Converts ConversationEntryStatus to and from an integer, using the library's own lookup.
 */
package unnamed

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus

object ConversationEntryStatusMapper {

    @JvmStatic
    @ValueConverter
    fun fromValue(value: Int): ConversationEntryStatus {
        val status = ConversationEntryStatus.Companion.fromValue(value)
        return status
    }

    @JvmStatic
    @ValueConverter
    fun toValue(conversationEntryStatus: ConversationEntryStatus): Int {
        // Writes the status as its value property, unchanged.
        return conversationEntryStatus.value
    }
}
