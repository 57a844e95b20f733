/*
 * Holds an included rail fare's name, read from the JSON key name.
 */
package elrolia.cYYl96.wCJe34.lo0eX0.gsGnD4.ic96K5

import com.fasterxml.jackson.annotation.JsonProperty

import com.travel.app.model.JsonModel

data class RailIncludedFare(
    @JsonProperty("name")
    val name: String
) : JsonModel
