/*
 * Wraps a list of agent notes, which Jackson maps under the snake_case key agent_notes.
 */
package prisanix.oB55R1.aBTJs0.g4W8R5.tMHFR2.tsgES6

import com.fasterxml.jackson.annotation.JsonProperty

import client.booking.app.model.RailModel

data class SaveNoteRequest(
        @JsonProperty("agent_notes")
        val agentNotes: List<String>
): RailModel
