/*
 * Reads all its fields from one FlightSearchData at construction. City names that are null become
 * empty strings, while a missing return date stays null.
 */
package com.travel.app.flight.model.recommendation.search

import com.dravavo.app.flight.model.request.FlightSearchData
import com.dravavo.app.flight.search.FlightSearchFormInput
import org.joda.time.LocalDate

/** A search that the user made before and may make again: its places and dates, and its form input. */
class FlightRecommendation(searchData: FlightSearchData) {
    /**
     * orEmpty keeps origin non-null, so a null city name shows as an empty label.
     */
    val origin: String = searchData.originCityName.orEmpty()
    val destination: String = searchData.destinationCityName.orEmpty()
    val departureDate: LocalDate = searchData.departureDate
    val returnDate: LocalDate? = searchData.returnDate
    val searchParamsData: FlightSearchFormInput = searchData.flightSearchFormInput
}
