/*
 * Request body that sends a list of agent notes under the JSON key agent_notes.
 */
package app.travel.data.remote.api.request

import com.fasterxml.jackson.annotation.JsonProperty

import app.travel.data.api.ApiModel

data class SaveNoteRequest(
    @param:JsonProperty(value = "agent_notes") val agentNotes: List<String>
) : ApiModel
