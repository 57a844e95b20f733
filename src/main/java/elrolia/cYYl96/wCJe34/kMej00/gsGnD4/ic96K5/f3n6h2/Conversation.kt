/*
 * Describes a follow-up request by a method string and a url, both null when not supplied.
 */
package elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.f3n6h2

import com.fasterxml.jackson.annotation.JsonProperty
import com.travel.app.model.JsonModel

data class Conversation(
    @param:JsonProperty("method") val method: String? = null,
    @param:JsonProperty("url") val url: String? = null
) : JsonModel
