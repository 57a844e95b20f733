/*
 * Sends agent notes as the JSON array agent_notes, whose entries may be null.
 */
package renvoRix.j40Dc9.kbeXT6.lBQib1.jDStz1.dWFyo9

import com.fasterxml.jackson.annotation.JsonProperty
import com.travel.app.model.ApiModel

data class SaveNoteRequest(@JsonProperty("agent_notes") val agentNotes: List<String?>) : ApiModel
