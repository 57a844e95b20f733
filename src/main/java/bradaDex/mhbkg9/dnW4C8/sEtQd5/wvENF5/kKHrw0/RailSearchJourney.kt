/*
 * Describes one rail journey leg with a Joda local date-time, origin and destination ids, and a
 * time type, and turns it into a request object. Jackson maps its properties to snake_case keys.
 * The conversion formats the date-time with a shared ISO formatter and puts it in either the
 * departure slot or the arrival slot.
 */
package bradaDex.mhbkg9.dnW4C8.sEtQd5.wvENF5.kKHrw0

import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.annotation.JsonNaming

import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat

import runtime.strings.StringDecoder

import app.mobile.data.model.ApiModel

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy::class)
data class RailSearchJourney(
    val dateTime: LocalDateTime,
    val originGaiaId: String,
    val destinationGaiaId: String,
    val originId: String,
    val destinationId: String,
    val railTimeType: RailTimeType,
) : ApiModel {
    override fun toString() =
        "${StringDecoder.decode("Bc0")}$dateTime${StringDecoder.decode("BcT")}$originGaiaId${StringDecoder.decode("Bcn")}$destinationGaiaId${StringDecoder.decode("Bcm")}$originId${StringDecoder.decode("Bcr")}$destinationId${StringDecoder.decode("BcV")}$railTimeType${StringDecoder.decode("Bc7")}"

    companion object {
        /**
         * dateHourMinute prints only to the minute, so seconds and milliseconds are dropped: a
         * time of 09:05:30 is sent as T09:05.
         */
        val formatter: DateTimeFormatter = ISODateTimeFormat.dateHourMinute()
    }
    fun toRailSearchJourneyRequest(): RailSearchJourneyRequest {
        // Every value other than DEPART_AT goes to the arrival slot, and the other slot keeps its
        // null default.
        return if (RailTimeType.DEPART_AT == railTimeType) {
            RailSearchJourneyRequest(originId, destinationId, formatter.print(dateTime))
        } else {
            RailSearchJourneyRequest(originId, destinationId, arrivalDateTime = formatter.print(dateTime))
        }
    }
}
