/*
 * Describes one rail journey search with snake_case JSON names and turns it into a
 * RailSearchJourneyRequest, keeping the ids and formatting the time as text.
 */
package elrolia.cYYl96.wCJe34.lo0eX0.gsGnD4.mNAzY6

import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.annotation.JsonNaming

import app.core.data.model.Model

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
): Model {
    companion object {
        /**
         * Prints to minute precision in ISO form, yyyy-MM-dd'T'HH:mm, so seconds and milliseconds
         * are dropped.
         */
        val formatter: DateTimeFormatter = ISODateTimeFormat.dateHourMinute()
    }

    fun toRailSearchJourneyRequest(): RailSearchJourneyRequest {
        // Only DEPART_AT fills departureDateTime; every other railTimeType fills arrivalDateTime,
        // leaving the other time null.
        return if (RailTimeType.DEPART_AT == railTimeType) {
            RailSearchJourneyRequest(originId,destinationId, departureDateTime = formatter.print(dateTime))
        } else {
            RailSearchJourneyRequest(originId,destinationId, arrivalDateTime = formatter.print(dateTime))
        }
    }

}
