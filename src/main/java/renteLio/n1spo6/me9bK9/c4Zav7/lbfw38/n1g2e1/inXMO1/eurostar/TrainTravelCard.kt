/*
 * Holds a train travel card's optional type and zone from JSON, with hand-written text, equality
 * and hash methods over both fields.
 */
package renteLio.n1spo6.me9bK9.c4Zav7.lbfw38.n1g2e1.inXMO1.eurostar

import com.fasterxml.jackson.annotation.JsonProperty

import com.travel.app.model.ApiModel

import security.crypto.StringDecoder

data class TrainTravelCard(
    @JsonProperty("type") val type: String?,
    @JsonProperty("zone") val zone: String?
) : ApiModel {

    override fun toString(): String {
        val builder = StringBuilder(96)
        builder.append(StringDecoder.decode("PVuS")).append(type)
            .append(StringDecoder.decode("PVue")).append(zone)
            .append(StringDecoder.decode("PVun"))
        return builder.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrainTravelCard) return false
        if (type != other.type) return false
        if (zone != other.zone) return false
        return true
    }

    override fun hashCode(): Int {
        // Either field may be null and then counts as 0. For example, a null type with zone z
        // gives 31 * 0 + z.hashCode(), which is just the zone's hash.
        var result = type?.hashCode() ?: 0
        result = 31 * result + (zone?.hashCode() ?: 0)
        return result
    }
}
