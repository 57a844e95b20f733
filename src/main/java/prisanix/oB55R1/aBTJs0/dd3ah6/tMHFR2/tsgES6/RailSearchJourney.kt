/*
 * Describes one rail journey with a time, Gaia ids, plain location ids and a time type, and turns
 * it into a request that carries only the plain ids. Its JSON form uses snake-case keys.
 */
package prisanix.oB55R1.aBTJs0.dd3ah6.tMHFR2.tsgES6

import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.annotation.JsonNaming

import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat

import util.text.StringDecoder

import com.travel.app.model.RailModel

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy::class)
data class RailSearchJourney(
  val dateTime: LocalDateTime,
  val originGaiaId: String,
  val destinationGaiaId: String,
  val originId: String,
  val destinationId: String,
  val railTimeType: RailTimeType
) : RailModel {
  fun toRailSearchJourneyRequest(): RailSearchJourneyRequest {
    // DEPART_AT fills departureDateTime, and every other time type fills arrivalDateTime, so the
    // unused field keeps its null default.
    return if (railTimeType == RailTimeType.DEPART_AT) {
      RailSearchJourneyRequest(
        originId,
        destinationId,
        departureDateTime = formatter.print(dateTime)
      )
    } else {
      RailSearchJourneyRequest(
        originId,
        destinationId,
        arrivalDateTime = formatter.print(dateTime)
      )
    }
  }

  override fun toString(): String {
    return StringDecoder.tNCLs0("MyH") +
        "$dateTime" +
        StringDecoder.tNCLs0("MyA") +
        "$originGaiaId" +
        StringDecoder.tNCLs0("MyC") +
        "$destinationGaiaId" +
        StringDecoder.tNCLs0("Myb") +
        "$originId" +
        StringDecoder.tNCLs0("MyI") +
        "$destinationId" +
        StringDecoder.tNCLs0("MyF") +
        "$railTimeType" +
        StringDecoder.tNCLs0("Myc")
  }

  companion object {
    /**
     * The ISO date-hour-minute format prints only the date, hour and minute, so seconds and
     * milliseconds are dropped; all instances share this one formatter.
     */
    val formatter: DateTimeFormatter = ISODateTimeFormat.dateHourMinute()
  }
}
