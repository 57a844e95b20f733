/*
 * Delete binder for ConversationEntryPayload that binds only entryId, as its SQL's single
 * parameter.
 */
package unnamed

import obfuscation.strings.StringDecoder

internal class MessageDeleteAdapter : DeleteOrUpdateBinder<ConversationEntryPayload>() {
    override fun createSql(): String {
        return StringDecoder.decode("PVCeBB")
    }

    override fun bind(
        statement: SqlStatement,
        entity: ConversationEntryPayload,
    ) {
        statement.bindText(1, entity.entryId)
    }
}
