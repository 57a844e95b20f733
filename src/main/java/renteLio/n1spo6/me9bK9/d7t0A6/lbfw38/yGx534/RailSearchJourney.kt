/*
 * Holds one journey of a rail search and turns it into the request form sent to the search call.
 * The railTimeType decides whether the single dateTime goes out as a departure time or an arrival
 * time. Both branches print it with one shared formatter.
 */
package renteLio.n1spo6.me9bK9.d7t0A6.lbfw38.yGx534

import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.annotation.JsonNaming

import com.travel.app.model.ApiModel

import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy::class)
data class RailSearchJourney(
    val dateTime: LocalDateTime,
    val originGaiaId: String,
    val destinationGaiaId: String,
    val originId: String,
    val destinationId: String,
    val railTimeType: RailTimeType
) : ApiModel {

    /**
     * Only DEPART_AT fills departureDateTime; every other railTimeType falls to the arrival
     * branch.
     */
    fun toRailSearchJourneyRequest(): RailSearchJourneyRequest = if (railTimeType == RailTimeType.DEPART_AT) {
        RailSearchJourneyRequest(
            originId = originId,
            destinationId = destinationId,
            departureDateTime = formatter.print(dateTime)
        )
    } else {
        RailSearchJourneyRequest(
            originId = originId,
            destinationId = destinationId,
            arrivalDateTime = formatter.print(dateTime)
        )
    }

    companion object {
        /**
         * Prints the date plus hour and minute with no seconds, so any seconds in dateTime are
         * dropped.
         */
        val formatter: DateTimeFormatter = ISODateTimeFormat.dateHourMinute()
    }
}
