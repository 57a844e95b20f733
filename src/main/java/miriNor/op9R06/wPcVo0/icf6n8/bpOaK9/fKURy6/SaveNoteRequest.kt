/*
 * Wraps a list of note strings, serialized under the snake_case key agent_notes.
 */
package miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.fKURy6

import com.fasterxml.jackson.annotation.JsonProperty

import miriNor.op9R06.wPcVo0.bpOaK9.ApiModel

data class SaveNoteRequest(
    @JsonProperty("agent_notes") val agentNotes: List<String>
): ApiModel
