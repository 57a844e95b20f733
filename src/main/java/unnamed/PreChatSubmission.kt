/*
 * Pre-chat submission id; the timestamp defaults to TimeProvider millis at construction.
 */
package unnamed

import java.util.UUID

public data class PreChatSubmission(
    val identifier: UUID,
    val preChatSubmissionTimestamp: Long = TimeProvider.currentTimeMillis()
)
