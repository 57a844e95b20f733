/*
 * Wraps agent note strings that Jackson writes as the JSON agent_notes array.
 */
package elrolia.cYYl96.wCJe34.kMej00.gsGnD4.mNAzY6

import com.fasterxml.jackson.annotation.JsonProperty

import app.travel.core.api.ApiModel

data class SaveNoteRequest(
    @JsonProperty("agent_notes")
    val agentNotes: List<String>
) : ApiModel
