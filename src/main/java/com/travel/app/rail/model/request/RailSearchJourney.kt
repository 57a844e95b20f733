/*
 * Holds a rail journey search and turns it into the request form. Jackson writes its properties in
 * snake case. toRailSearchJourneyRequest keeps only the two plain ids. It formats the single
 * dateTime as a departure or an arrival time, depending on railTimeType. A shared companion
 * formatter fixes the text layout of that time.
 */
package com.travel.app.rail.model.request

import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.annotation.JsonNaming

import app.client.data.model.ApiModel

import util.strings.StringDecoder

import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat

/**
 * SnakeCaseStrategy serializes originGaiaId as origin_gaia_id, railTimeType as rail_time_type, and
 * so on.
 */
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy::class)
data class RailSearchJourney(val dateTime: LocalDateTime,
                             val originGaiaId: String,
                             val destinationGaiaId: String,
                             val originId: String,
                             val destinationId: String,
                             val railTimeType: RailTimeType) : ApiModel {

    /**
     * Only DEPART_AT sets departureDateTime; every other time type falls through to arrivalDateTime, so exactly
     * one of the two is set.
     */
    fun toRailSearchJourneyRequest(): RailSearchJourneyRequest {
        return if (RailTimeType.DEPART_AT == railTimeType) {
            // The gaia ids stay in this model only and are never passed into the request.
            RailSearchJourneyRequest(originId, destinationId, departureDateTime = formatter.print(dateTime))
        } else {
            RailSearchJourneyRequest(originId, destinationId, arrivalDateTime = formatter.print(dateTime))
        }
    }

    /**
     * Appends all six fields in declaration order, each after its own decoded fragment, with a
     * closing fragment at the end.
     */
    override fun toString(): String {
        return StringBuilder(StringDecoder.decode("UdB"))
            .append(dateTime)
            .append(StringDecoder.decode("UdC"))
            .append(originGaiaId)
            .append(StringDecoder.decode("UdJ"))
            .append(destinationGaiaId)
            .append(StringDecoder.decode("UdZ"))
            .append(originId)
            .append(StringDecoder.decode("UdF"))
            .append(destinationId)
            .append(StringDecoder.decode("Udi"))
            .append(railTimeType)
            .append(StringDecoder.decode("Udu"))
            .toString()
    }

    companion object {
        /**
         * dateHourMinute prints year, month, day, hour and minute only, so any seconds or
         * milliseconds in dateTime are dropped from the request.
         */
        val formatter: DateTimeFormatter = ISODateTimeFormat.dateHourMinute()
    }
}
