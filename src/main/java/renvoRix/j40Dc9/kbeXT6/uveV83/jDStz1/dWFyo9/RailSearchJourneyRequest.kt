/*
 * Carries the request form of a rail search leg: origin and destination ids plus a preformatted
 * departure or arrival date-time string. It is serialized with snake_case JSON names such as
 * origin_id and departure_date_time.
 */
package renvoRix.j40Dc9.kbeXT6.uveV83.jDStz1.dWFyo9

import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.annotation.JsonNaming

import app.travel.mobile.data.ApiModel

import runtime.strings.StringDecoder

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy::class)
public data class RailSearchJourneyRequest(
    val originId: String,
    val destinationId: String,
    val departureDateTime: String? = null,
    val arrivalDateTime: String? = null
) : ApiModel {

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is RailSearchJourneyRequest)
            return false
        val that = other as RailSearchJourneyRequest
        if (this.originId != that.originId)
            return false
        if (this.destinationId != that.destinationId)
            return false
        if (this.departureDateTime != that.departureDateTime)
            return false
        if (this.arrivalDateTime != that.arrivalDateTime)
            return false
        return true
    }

    /**
     * Fields are folded in declaration order with a multiplier of 31 and a null time adds 0. A
     * departure-only request and an arrival-only request with the same text therefore land in
     * different positions of the fold.
     */
    override fun hashCode(): Int {
        var result = this.originId?.hashCode() ?: 0
        result = 31 * result + (this.destinationId?.hashCode() ?: 0)
        result = 31 * result + (this.departureDateTime?.hashCode() ?: 0)
        result = 31 * result + (this.arrivalDateTime?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return StringBuilder(StringDecoder.decode("WWP1"))
            .append(this.originId).append(StringDecoder.decode("WWPR"))
            .append(this.destinationId).append(StringDecoder.decode("WWPC"))
            .append(this.departureDateTime).append(StringDecoder.decode("WWPU"))
            .append(this.arrivalDateTime).append(StringDecoder.decode("WWPN")).toString()
    }
}
