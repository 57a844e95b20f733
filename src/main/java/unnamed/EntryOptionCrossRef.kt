/*
 * Read-only Room view listing each option's entry and option ids, plus the id of the conversation
 * entry that the entry's message replies to.
 */
package unnamed

import androidx.room.DatabaseView

/**
 * Inner joins drop rows whose entry has no message, or whose inReplyToMessageId matches no entry
 * identifier.
 */
@DatabaseView(
    """
        SELECT DatabaseOptionItemCrossRef.entryId as entryId, DatabaseOptionItemCrossRef.optionId as optionId, originalEntryId FROM DatabaseOptionItemCrossRef
        INNER JOIN(SELECT entryId as parentEntryId FROM DatabaseConversationEntry) ON entryId = parentEntryId
            INNER JOIN(SELECT entryId as messageEntryId, inReplyToMessageId FROM DatabaseMessage) ON parentEntryId = messageEntryId

                INNER JOIN(SELECT entryId as originalEntryId, identifier FROM DatabaseConversationEntry) ON inReplyToMessageId = identifier
    """,
)
data class EntryOptionCrossRef(val entryId: String, val optionId: String, val originalEntryId: String)
