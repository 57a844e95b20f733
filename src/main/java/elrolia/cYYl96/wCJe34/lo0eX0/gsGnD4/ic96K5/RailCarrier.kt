/*
 * Holds a rail carrier's code and name, bound to JSON keys of the same names.
 */
package elrolia.cYYl96.wCJe34.lo0eX0.gsGnD4.ic96K5

import com.fasterxml.jackson.annotation.JsonProperty

import com.travel.app.model.JsonModel

data class RailCarrier(
    @JsonProperty("code")
    val code: String?,
    @JsonProperty("name")
    val name: String?
) : JsonModel
