/*
 * Sends a list of agent notes under the snake_case agent_notes key.
 */
package trip.request

import com.fasterxml.jackson.annotation.JsonProperty
import app.client.core.model.ApiModel

data class SaveNoteRequest (
    @JsonProperty("agent_notes")
    val agentNotes : List<String>
): ApiModel
