package unnamed

import android.content.Context

/**
 * Implementation of [ConversationClient].
 *
 * @property conversationStore Module for storing conversations.
 * @property controller Module for interacting with conversation entries.
 */
internal class ConversationSdkClient internal constructor(
    appContext: Context,
    organizationId: String,
    developerName: String,
) : ConversationClient {
    /**
     * Built first because the entry store below depends on it.
     */
    override val conversationStore: ConversationStore =
        DefaultConversationStore.create(appContext, organizationId, developerName)

    /**
     * Shares the same conversation store so entries and conversations stay consistent.
     */
    override val controller: ConversationEntryStore =
        DefaultConversationEntryStore.create(appContext, conversationStore)
}
