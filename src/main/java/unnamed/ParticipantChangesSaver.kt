/*
 * Stores every participant change from a payload and returns the new participant row ids in entry
 * order. For each entry it inserts the participant, its display name and its subject, and adds
 * menu rows only when menu metadata is present.
 */
package unnamed

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat

private suspend fun ParticipantChangesSaver(payload: EntryPayload.ParticipantChangedPayload, it: InternalConversationEntryStore, conversationId: String): MutableList<Long> {
    return payload.entries.map { entry ->
        val participantEntity = toParticipantEntity(conversationId, entry)
        val participantId = it.database.participantDao().insert(participantEntity)
        it.database.participantNameDao().insert(
            entry.participant.toParticipantId().copy(displayName = entry.displayName)
        )
        // Links the subject to the row id just returned, so the participant insert must run first.
        it.database.participantSubjectDao().insert(
            ParticipantSubjectEntity(
                participantId,
                entry.participant.subject
            )
        )

        entry.menuMetadata?.apply {
            it.database.participantMenuDao().insert(ParticipantMenuEntity(conversationId))
            it.database.choiceDao()
                .insertAll(toEntryChoices(conversationId, optionItems, ChoicesFormat.ChoicesFormatType.Buttons))
        }

        participantId
    }.toMutableList()
}
