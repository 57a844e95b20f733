/*
 * Carries a nullable type and zone that Jackson binds to the JSON keys of the same names.
 */
package elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.f3n6h2.kLQy96

import com.fasterxml.jackson.annotation.JsonProperty

import app.travel.core.model.Model

data class TrainTravelCard(
    @JsonProperty("type")
    val type: String?,

    @JsonProperty("zone")
    val zone: String?
) : Model
