/*
 * Sent as the body of TravelAdvisoryApi.getDestinationAdvisories. It holds one GeoIdentifier per
 * place, each with its date filter and an optional origin, plus the status, the traveler's user id
 * as a string, and the locale.
 */
package com.dravavo.app.advisory.destinationadvisory.model

/** The destination advisory service's question: the places, in which status, for whom, in which language. */
data class DestinationAdvisoryRequest(
    val geoIdentifers: List<GeoIdentifier>,
    val status: String,
    val userInfo: DestinationAdvisoryTraveler,
    val locale: String,
)

/** One place asked about, with the days of the stay and where the traveller comes from. */
data class GeoIdentifier(
    val destination: AdvisoryLocation,
    val filter: DestinationAdvisoryFilter,
    val origin: AdvisoryLocation?,
)

/** The days an advisory must fall in, as year-month-day. */
data class DestinationAdvisoryFilter(val startDate: String, val endDate: String)

data class DestinationAdvisoryTraveler(val userId: String)

data class AdvisoryLocation(val type: String, val code: String)
