/*
 * Wraps a list of note strings, which Jackson writes and reads under the snake_case key
 * agent_notes.
 */
package bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.kKHrw0

import com.fasterxml.jackson.annotation.JsonProperty

import app.travel.core.model.ApiModel

data class SaveNoteRequest(
    @JsonProperty("agent_notes") val agentNotes : List<String>
) : ApiModel
