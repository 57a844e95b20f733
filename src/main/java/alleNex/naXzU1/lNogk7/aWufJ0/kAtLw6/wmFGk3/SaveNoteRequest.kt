/*
 * Wraps a list of agent notes, serialized by Jackson under the snake-case key agent_notes.
 */
package alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.wmFGk3

import com.fasterxml.jackson.annotation.JsonProperty

import app.travel.data.api.ApiModel

data class SaveNoteRequest(
    /* Agent notes */
    @JsonProperty("agent_notes")
    val agentNotes: List<String>,
) : ApiModel
