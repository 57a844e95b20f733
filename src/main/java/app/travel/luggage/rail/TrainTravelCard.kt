/*
 * Models a travel card read from the JSON keys "type" and "zone", both nullable. Equality compares
 * both fields, hashing folds them with multiplier 31, and toString places them between decoded
 * label fragments.
 */
package app.travel.luggage.rail

import com.fasterxml.jackson.annotation.JsonProperty

import util.strings.StringDecoder

import app.core.data.model.ApiModel

data class TrainTravelCard(
    @JsonProperty("type")
    val type: String?,
    @JsonProperty("zone")
    val zone: String?,
) : ApiModel {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrainTravelCard) return false
        if (type != other.type) return false
        if (zone != other.zone) return false
        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0, so a card with both fields null hashes to 0.
        var result = type?.hashCode() ?: 0
        result = 31 * result + (zone?.hashCode() ?: 0)
        return result
    }

    override fun toString() = StringDecoder.decode("rDZ0") +
            type +
            StringDecoder.decode("rDZV") +
            zone +
            StringDecoder.decode("rDZ5")
}
