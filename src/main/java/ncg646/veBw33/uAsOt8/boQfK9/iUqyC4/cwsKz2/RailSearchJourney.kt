/*
 * Holds one leg of a rail search and turns it into a request. The single dateTime is sent as the
 * departure time for DEPART_AT and as the arrival time for any other RailTimeType.
 */
package ncg646.veBw33.uAsOt8.boQfK9.iUqyC4.cwsKz2

import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.annotation.JsonNaming

import com.travel.app.data.CardContract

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
) : CardContract {
  fun toRailSearchJourneyRequest(): RailSearchJourneyRequest {
    return when (railTimeType) {
      RailTimeType.DEPART_AT -> {
        RailSearchJourneyRequest(
          originId = originId,
          destinationId = destinationId,
          departureDateTime = formatter.print(dateTime)
        )
      }
      else -> {
        // Every value other than DEPART_AT lands here, so any newly added time type is also sent
        // as an arrival time.
        RailSearchJourneyRequest(
          originId = originId,
          destinationId = destinationId,
          arrivalDateTime = formatter.print(dateTime)
        )
      }
    }
  }

  companion object {
    /**
     * Shared by all instances. It prints yyyy-MM-dd'T'HH:mm, which drops seconds and milliseconds
     * from dateTime.
     */
    val formatter: DateTimeFormatter = ISODateTimeFormat.dateHourMinute()
  }
}
