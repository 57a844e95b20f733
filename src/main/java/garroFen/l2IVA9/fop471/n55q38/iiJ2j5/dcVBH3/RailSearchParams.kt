/*
 * Holds a full rail search: travelers, journeys, origin, destination and a round-trip flag. It
 * converts that search into two other shapes. toAdvisoryMetadata builds one advisory segment per
 * journey, all sharing a single date span. toRailSearchRequest keeps the travelers and converts
 * each journey to its request form. Equality and hashing cover all five fields, with the lists
 * compared element by element.
 */
package garroFen.l2IVA9.fop471.n55q38.iiJ2j5.dcVBH3

import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.annotation.JsonNaming

import runtime.strings.StringDecoder

import com.travel.app.exception.AppException
import com.travel.app.model.ApiModel

import unnamed.AdvisoryCategory
import unnamed.AdvisoryLocation
import unnamed.AdvisoryMetadata
import unnamed.AdvisoryScope
import unnamed.AdvisorySegment

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy::class)
data class RailSearchParams(
	val travelers: List<RailTraveler>,
	val journeys: List<RailSearchJourney>,
	val origin: String,
	val destination: String,
	val isRoundTrip: Boolean,
) : ApiModel {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is RailSearchParams) return false
		
		if (travelers != other.travelers) return false
		if (journeys != other.journeys) return false
		if (origin != other.origin) return false
		if (destination != other.destination) return false
		if (isRoundTrip != other.isRoundTrip) return false
		
		return true
	}
	
	override fun hashCode(): Int {
		var result = travelers.hashCode()
		result = 31 * result + journeys.hashCode()
		result = 31 * result + origin.hashCode()
		result = 31 * result + destination.hashCode()
		result = 31 * result + isRoundTrip.hashCode()
		return result
	}
	
	override fun toString(): String {
		return StringDecoder.decode("h9K") + travelers + StringDecoder.decode("h9v") +
				"$journeys" + StringDecoder.decode("h9p") +
				origin + StringDecoder.decode("h99") +
				"$destination" + StringDecoder.decode("h9l") +
				isRoundTrip + StringDecoder.decode("h9I")
	}
}

fun RailSearchParams.toAdvisoryMetadata(): AdvisoryMetadata {
	// An empty list is rejected because the date span below needs a first and a last journey.
	if (journeys.isEmpty()) throw AppException(StringDecoder.decode("h9n"))
	// The sorted copy shadows the property and serves only the dates; segments are built from
	// this.journeys, so they keep the caller's order.
	val journeys =
		if (journeys.size <= 1) journeys
		else journeys.sortedBy { it.dateTime }
	// Date range runs from the earliest journey's day through the day after the latest one
	val startDate = journeys[0].dateTime.toLocalDate()
	// Example: journeys on day 3 and day 1 sort with day 1 first, giving a startDate of day 1 and
	// an endDate of day 4.
	val endDate = journeys[journeys.size - 1].dateTime.toLocalDate().plusDays(1)
	return AdvisoryMetadata(
		scope = AdvisoryScope.DEFAULT,
		segments = this.journeys.map { AdvisorySegment(
			startDate = startDate!!,
			endDate = endDate!!,
			category = AdvisoryCategory.TRAIN,
			destination = AdvisoryLocation(gaiaId = java.lang.Long.parseLong(it.destinationGaiaId)),
			origin = AdvisoryLocation(gaiaId = java.lang.Long.parseLong(it.originGaiaId)),
		) }
	)
}

fun RailSearchParams.toRailSearchRequest() = RailSearchRequest(
	travelers = travelers,
	journeys = journeys.map { it.toRailSearchJourneyRequest() },
)
