/*
 * Describes one leg of a rail search and turns it into a request that carries the formatted time
 * in either the departure or the arrival slot, chosen by railTimeType.
 */
package pelroLin.j2pY49.qOUUj5.nfcWu7.oH0X50.vIPky7

import com.travel.api.model.ApiModel
import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.annotation.JsonNaming
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat

/**
 * Snake case naming maps dateTime to date_time and originGaiaId to origin_gaia_id in JSON.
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
    companion object {
        /**
         * Prints the ISO date plus hour and minute only, so any seconds in dateTime are dropped
         * from the request.
         */
        val formatter: DateTimeFormatter = ISODateTimeFormat.dateHourMinute()
    }

    /**
     * Only DEPART_AT fills departureDateTime; every other RailTimeType fills arrivalDateTime, and
     * the unused field stays null.
     */
    fun toRailSearchJourneyRequest(): RailSearchJourneyRequest =
            if (RailTimeType.DEPART_AT == railTimeType)
                RailSearchJourneyRequest(
                        originId = originId,
                        destinationId = destinationId,
                        departureDateTime = formatter.print(dateTime)
                )
            else
                RailSearchJourneyRequest(
                        originId = originId,
                        destinationId = destinationId,
                        arrivalDateTime = formatter.print(dateTime)
                )
}
