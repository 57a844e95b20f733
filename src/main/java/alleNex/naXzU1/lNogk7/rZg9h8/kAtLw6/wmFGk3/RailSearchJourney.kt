/*
 * Describes a rail journey search: a time, origin and destination ids, and whether that time is a
 * departure or an arrival. Property names map to snake_case JSON keys. toRailSearchJourneyRequest
 * formats dateTime with the shared minute-precision ISO formatter and puts it in exactly one of
 * the request's two time fields.
 */
package alleNex.naXzU1.lNogk7.rZg9h8.kAtLw6.wmFGk3

import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.annotation.JsonNaming

import app.client.core.model.ApiModel

import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat

@JsonNaming(value = PropertyNamingStrategy.SnakeCaseStrategy::class)
data class RailSearchJourney(
    val dateTime: LocalDateTime,
    val originGaiaId: String,
    val destinationGaiaId: String,
    val originId: String,
    val destinationId: String,
    val railTimeType: RailTimeType
) : ApiModel {

    fun toRailSearchJourneyRequest(): RailSearchJourneyRequest {
        val railSearchJourneyRequest: RailSearchJourneyRequest
        // Only DEPART_AT fills departureDateTime; every other RailTimeType fills arrivalDateTime,
        // leaving the other field null.
        if (RailTimeType.DEPART_AT == railTimeType) {
            railSearchJourneyRequest = RailSearchJourneyRequest(
                originId, destinationId, departureDateTime = formatter.print(dateTime)
            )
        } else {
            railSearchJourneyRequest = RailSearchJourneyRequest(
                originId, destinationId, arrivalDateTime = formatter.print(dateTime)
            )
        }
        return railSearchJourneyRequest
    }

    companion object {
        /**
         * Prints date, hour and minute only, so a time of 09:05:30 ends in T09:05 and seconds are
         * dropped.
         */
        val formatter: DateTimeFormatter = ISODateTimeFormat.dateHourMinute()
    }
}
