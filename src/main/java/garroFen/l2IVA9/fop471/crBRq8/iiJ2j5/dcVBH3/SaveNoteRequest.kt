/*
 * Carries a list of note strings that Jackson writes under the key agent_notes.
 */
package garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.dcVBH3

import com.fasterxml.jackson.annotation.JsonProperty

import com.travel.app.model.ApiModel

data class SaveNoteRequest(
    @JsonProperty("agent_notes") val agentNotes: List<String>
) : ApiModel
