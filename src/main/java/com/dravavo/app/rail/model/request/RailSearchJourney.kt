/*
 * Describes one rail search leg as a local date-time, two pairs of place ids and a time type, in
 * snake_case JSON. toRailSearchJourneyRequest builds the outgoing request from originId,
 * destinationId and the formatted time, dropping both Gaia ids.
 */
package com.dravavo.app.rail.model.request

import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.annotation.JsonNaming

import app.core.data.model.ResponseModel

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
    val railTimeType: RailTimeType,
) : ResponseModel {
    // The journey time goes out as departure or arrival time, depending on the time type.
    fun toRailSearchJourneyRequest(): RailSearchJourneyRequest =
        if (RailTimeType.DEPART_AT == railTimeType) {
            RailSearchJourneyRequest(
                originId = originId,
                destinationId = destinationId,
                departureDateTime = formatter.print(dateTime),
            )
        } else {
            // Any railTimeType other than DEPART_AT lands here, so only arrivalDateTime is set.
            RailSearchJourneyRequest(
                originId = originId,
                destinationId = destinationId,
                arrivalDateTime = formatter.print(dateTime),
            )
        }

    companion object {
        /**
         * Shared by all instances; it prints date, hour and minute only, so 09:15:59 goes out as
         * 09:15.
         */
        val formatter: DateTimeFormatter = ISODateTimeFormat.dateHourMinute()
    }
}
