/*
 * Request body for saveNote; Jackson writes the notes list under agent_notes.
 */
package pelroLin.j2pY49.qOUUj5.rex169.oH0X50.vIPky7

import com.travelapp.core.network.ApiModel

import com.fasterxml.jackson.annotation.JsonProperty

data class SaveNoteRequest(@JsonProperty("agent_notes") val agentNotes: List<String>
) : ApiModel
