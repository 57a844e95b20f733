/*
 * Describes one rail journey by its time, ends and time type, and turns itself into the request
 * shape. The time is printed into exactly one of two request fields, chosen by railTimeType.
 */
package velreRa.p7gZk8.ztgC94.rlEfP8.yFIWi1.k5tAh1

import com.travel.app.api.ApiModel
import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.annotation.JsonNaming
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat

/**
 * Property names are sent in snake case, so originGaiaId becomes origin_gaia_id.
 */
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy::class)
data class RailSearchJourney(
    val dateTime: LocalDateTime,
    val originGaiaId: String,
    val destinationGaiaId: String,
    val originId: String,
    val destinationId: String,
    val railTimeType: RailTimeType
) : ApiModel {

    fun toRailSearchJourneyRequest(): RailSearchJourneyRequest {
        // Only DEPART_AT fills departureDateTime; every other time type fills arrivalDateTime.
        return if (RailTimeType.DEPART_AT == railTimeType) {
            RailSearchJourneyRequest(originId, destinationId, departureDateTime = formatter.print(dateTime))
        } else {
            RailSearchJourneyRequest(originId, destinationId, arrivalDateTime = formatter.print(dateTime))
        }
    }

    companion object {

        /**
         * Prints date, hour and minute in ISO form, so seconds are dropped.
         */
        val formatter: DateTimeFormatter = ISODateTimeFormat.dateHourMinute()

    }
}
