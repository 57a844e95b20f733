/*
 * Describes one rail search leg as a local date-time, origin and destination identifiers in two
 * forms, and a RailTimeType, serialized with snake_case field names. toRailSearchJourneyRequest
 * reduces it to a RailSearchJourneyRequest. The request keeps only originId and destinationId,
 * drops the gaia ids, and prints the date-time through the shared formatter into either the
 * departure or the arrival field.
 */
package renvoRix.j40Dc9.kbeXT6.uveV83.jDStz1.dWFyo9

import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.annotation.JsonNaming

import app.travel.mobile.data.ApiModel

import runtime.strings.StringDecoder

import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy::class)
public data class RailSearchJourney(
    public val dateTime: LocalDateTime,
    public val originGaiaId: String,
    public val destinationGaiaId: String,
    public val originId: String,
    public val destinationId: String,
    public val railTimeType: RailTimeType
) : ApiModel {
    companion object {
        /**
         * Joda's dateHourMinute prints yyyy-MM-dd'T'HH:mm, so seconds and millis never reach the
         * request. Joda formatters are immutable, so one companion instance serves every journey.
         */
        val formatter: DateTimeFormatter = ISODateTimeFormat.dateHourMinute()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is RailSearchJourney)
            return false
        val that = other as RailSearchJourney
        // All six fields are compared, the same set that hashCode combines, which keeps equal
        // journeys hashing alike.
        if (this.dateTime != that.dateTime)
            return false
        if (this.originGaiaId != that.originGaiaId)
            return false
        if (this.destinationGaiaId != that.destinationGaiaId)
            return false
        if (this.originId != that.originId)
            return false
        if (this.destinationId != that.destinationId)
            return false
        if (this.railTimeType != that.railTimeType)
            return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.dateTime?.hashCode() ?: 0
        result = 31 * result + (this.originGaiaId?.hashCode() ?: 0)
        result = 31 * result + (this.destinationGaiaId?.hashCode() ?: 0)
        result = 31 * result + (this.originId?.hashCode() ?: 0)
        result = 31 * result + (this.destinationId?.hashCode() ?: 0)
        result = 31 * result + (this.railTimeType?.hashCode() ?: 0)
        return result
    }

    public fun toRailSearchJourneyRequest(): RailSearchJourneyRequest {
        // DEPART_AT fills departureDateTime, every other RailTimeType fills arrivalDateTime, and
        // the unused field keeps its null default. For example, a DEPART_AT leg at 09:05 yields a
        // departure string ending in T09:05 and a null arrival.
        return when (this.railTimeType) {
            RailTimeType.DEPART_AT -> RailSearchJourneyRequest(
                    originId = this.originId,
                    destinationId = this.destinationId,
                    departureDateTime = formatter.print(this.dateTime)
            )
            else -> RailSearchJourneyRequest(
                    originId = this.originId,
                    destinationId = this.destinationId,
                    arrivalDateTime = formatter.print(this.dateTime)
            )
        }
    }

    override fun toString(): String {
        return StringBuilder(StringDecoder.decode("WWP4"))
            .append(this.dateTime).append(StringDecoder.decode("WWPf"))
            .append(this.originGaiaId).append(StringDecoder.decode("WWPl"))
            .append(this.destinationGaiaId).append(StringDecoder.decode("WWPM"))
            .append(this.originId).append(StringDecoder.decode("WWPk"))
            .append(this.destinationId).append(StringDecoder.decode("WWPc"))
            .append(this.railTimeType).append(StringDecoder.decode("WWPJ")).toString()
    }
}
