/*
 * Carries one journey in the outgoing search request form, with snake_case JSON names such as
 * origin_id. The two time fields hold strings the caller has already formatted, and both default
 * to null. RailSearchJourney.toRailSearchJourneyRequest sets just one of them.
 */
package garroFen.l2IVA9.fop471.n55q38.iiJ2j5.dcVBH3

import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.annotation.JsonNaming

import runtime.strings.StringDecoder

import com.travel.app.model.ApiModel

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy::class)
data class RailSearchJourneyRequest(
	val originId: String,
	val destinationId: String,
	val departureDateTime: String? = null,
	val arrivalDateTime: String? = null,
) : ApiModel {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is RailSearchJourneyRequest) return false
		
		if (originId != other.originId) return false
		if (destinationId != other.destinationId) return false
		if (departureDateTime != other.departureDateTime) return false
		if (arrivalDateTime != other.arrivalDateTime) return false
		
		return true
	}
	
	override fun hashCode(): Int {
		var result = originId.hashCode()
		result = 31 * result + destinationId.hashCode()
		// A null time field hashes as 0, so a request with neither time set still hashes in step
		// with equals.
		result = 31 * result + (departureDateTime?.hashCode() ?: 0)
		result = 31 * result + (arrivalDateTime?.hashCode() ?: 0)
		return result
	}
	
	override fun toString(): String {
		return StringDecoder.decode("h93") + originId + StringDecoder.decode("h9V") +
				destinationId + StringDecoder.decode("h98") +
				departureDateTime + StringDecoder.decode("h9w") + arrivalDateTime + StringDecoder.decode("h9Y")
	}
}
