/*
 * Renders a centered conversation event that announces a participant joining or leaving. It shows
 * their avatar above a single callout line, inside a LabelContentBody that receives the creation
 * time. Two previews render it with a sample agent, one for each operation.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.ui.R.string as SMIResString

@Composable
fun ParticipantChanged(
    createdDateInMillis: Long,
    participantName: String,
    participantRoleType: ParticipantRoleType,
    operation: ParticipantChangedOperation
) {
    LabelContentBody(
        createdDateInMillis,
        false,
        content = {
            Column(
                verticalArrangement = Arrangement.spacedBy(SMIDimensions.Spacing.item),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The Column places the avatar above the text, spaced by
                // SMIDimensions.Spacing.item.
                participantAvatar(participantName, participantRoleType, size = SMIDimensions.Avatar.size)
                // Only Add yields the joined text; Remove and any other operation fall into else
                // and show the left message, so an operation added later would also read as
                // leaving.
                val content = when (operation) {
                    ParticipantChangedOperation.Add -> stringResource(
                        SMIResString.conversation_participant_changed_joined_title,
                        participantName
                    )
                    else -> stringResource(
                        SMIResString.conversation_participant_left_msg,
                        participantName
                    )
                }
                // Alpha is forced to 1.0 so the event text is fully opaque whatever alpha the
                // theme's eventText color carries.
                CallOutText(
                    text = content,
                    color = MaterialTheme.smiColors.conversation.eventText.copy(alpha = 1.0f),
                    style = MaterialTheme.typography.bodySmall
                )
            }
        },
    )
}

@Composable
@Preview
fun ParticipantChangedPreview_Join() {
    PreviewContent {
        // Timestamp 0L and a fixed agent name keep the preview output stable; only the operation
        // differs from the Left preview.
        ParticipantChanged(
            createdDateInMillis = 0L,
            participantName = "Sample Agent",
            participantRoleType = ParticipantRoleType.Agent,
            operation = ParticipantChangedOperation.Add
        )
    }
}

@Composable
@Preview
fun ParticipantChangedPreview_Left() {
    PreviewContent {
        // Remove takes the else branch, so this preview shows the left message.
        ParticipantChanged(
            createdDateInMillis = 0L,
            participantName = "Sample Agent",
            participantRoleType = ParticipantRoleType.Agent,
            operation = ParticipantChangedOperation.Remove
        )
    }
}
