/*
 * Describes one rail journey to search for and converts it into a RailSearchJourneyRequest.
 * Jackson maps its properties in snake case. railTimeType decides whether the formatted date-time
 * is sent as a departure time or as an arrive-by time.
 */
package miriNor.op9R06.wPcVo0.kmmcD7.bpOaK9.fKURy6

import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.annotation.JsonNaming
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat
import protection.strings.StringDecoder
import com.travel.bookings.data.ApiModel

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy::class)
data class RailSearchJourney(
        val dateTime: LocalDateTime,
        val originGaiaId: String,
        val destinationGaiaId: String,
        val originId: String,
        val destinationId: String,
        val railTimeType: RailTimeType) : ApiModel {

    fun toRailSearchJourneyRequest(): RailSearchJourneyRequest {
        // Any value other than DEPART_AT falls through to the arrive-by request. Only originId and
        // destinationId are sent; the Gaia ids are left out.
        if (RailTimeType.DEPART_AT == railTimeType) {
            return RailSearchJourneyRequest(originId, destinationId, formatter.print(dateTime))
        }

        return RailSearchJourneyRequest(originId, destinationId, arriveBy = formatter.print(dateTime))
    }

    companion object {
        /**
         * dateHourMinute prints to minute precision, so a time of 09:05:30 appears as T09:05 after
         * the date. One shared instance is enough because Joda formatters are immutable and
         * thread-safe.
         */
        val formatter: DateTimeFormatter = ISODateTimeFormat.dateHourMinute()
    }

    override fun toString(): String {
        return StringDecoder.decode("rrTI") +
                dateTime +
                StringDecoder.decode("rrTj") +
                originGaiaId +
                StringDecoder.decode("rrTm") +
                destinationGaiaId +
                StringDecoder.decode("rrT4") +
                originId +
                StringDecoder.decode("rrT6") +
                destinationId +
                StringDecoder.decode("rrTu") +
                railTimeType +
                StringDecoder.decode("rrTK")
    }
}
