/*
 * Wraps a list of note strings, serialized under the snake_case key agent_notes.
 */
package velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.k5tAh1

import com.travelapp.core.model.ApiModel

import com.fasterxml.jackson.annotation.JsonProperty

data class SaveNoteRequest(
    @JsonProperty("agent_notes") val agentNotes: List<String>
) : ApiModel {

}
