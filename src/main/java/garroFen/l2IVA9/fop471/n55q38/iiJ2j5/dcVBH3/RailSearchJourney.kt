/*
 * Describes one leg of a rail search: a local date-time, two pairs of place ids and a time type.
 * It also turns that leg into the request form sent onward. toRailSearchJourneyRequest reads
 * railTimeType to choose which request field gets the time, and prints it with the formatter
 * shared in the companion. Equality and hashing cover all six fields.
 */
package garroFen.l2IVA9.fop471.n55q38.iiJ2j5.dcVBH3

import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.annotation.JsonNaming

import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat

import runtime.strings.StringDecoder

import com.travel.app.model.ApiModel

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy::class)
data class RailSearchJourney(
	val dateTime: LocalDateTime,
	val originGaiaId: String,
	val destinationGaiaId: String,
	val originId: String,
	val destinationId: String,
	val railTimeType: RailTimeType,
) : ApiModel {
	companion object {
		/**
		 * Joda's dateHourMinute prints yyyy-MM-dd'T'HH:mm, so seconds and milliseconds are
		 * dropped; for example 09:15:42 becomes 09:15.
		 */
		val formatter: DateTimeFormatter = ISODateTimeFormat.dateHourMinute()
	}
	
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is RailSearchJourney) return false
		
		if (dateTime != other.dateTime) return false
		if (originGaiaId != other.originGaiaId) return false
		if (destinationGaiaId != other.destinationGaiaId) return false
		if (originId != other.originId) return false
		if (destinationId != other.destinationId) return false
		if (railTimeType != other.railTimeType) return false
		
		return true
	}
	
	override fun hashCode(): Int {
		// Fields are folded in declaration order with multiplier 31, the same fields that equals
		// compares.
		var result = dateTime.hashCode()
		result = 31 * result + originGaiaId.hashCode()
		result = 31 * result + destinationGaiaId.hashCode()
		result = 31 * result + originId.hashCode()
		result = 31 * result + destinationId.hashCode()
		result = 31 * result + railTimeType.hashCode()
		return result
	}
	
	fun toRailSearchJourneyRequest(): RailSearchJourneyRequest {
		// Only DEPART_AT fills departureDateTime; every other time type fills arrivalDateTime, and
		// the unused field keeps its null default.
		return if (RailTimeType.DEPART_AT == railTimeType) RailSearchJourneyRequest(
			originId = originId,
			destinationId = destinationId,
			departureDateTime = formatter.print(dateTime),
		)
		else RailSearchJourneyRequest(
			originId = originId,
			destinationId = destinationId,
			arrivalDateTime = formatter.print(dateTime)
		)
	}
	
	override fun toString(): String {
		return StringDecoder.decode("h9b") + dateTime + StringDecoder.decode("h9m") +
		originGaiaId + StringDecoder.decode("h9c") +
		"$destinationGaiaId" + StringDecoder.decode("h9O") +
		originId + StringDecoder.decode("h9F") +
		destinationId + StringDecoder.decode("h9S") +
		"$railTimeType" + StringDecoder.decode("h92")
	}
}
