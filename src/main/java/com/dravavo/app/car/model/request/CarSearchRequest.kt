package com.dravavo.app.car.model.request

/** A place where a car is picked up or dropped off, as the car search sends it. */
data class CarLocation(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val iataCode: String? = null,
    val name: String? = null
)

/**
 * The car search that the search form sends: the pick-up place first, the drop-off place second,
 * the pick-up and drop-off times (ISO date-times) and who searches.
 */
data class CarSearchRequest(
    val searchLocations: List<CarLocation> = emptyList(),
    val pickUpDateTime: String? = null,
    val dropOffDateTime: String? = null,
    val userId: String? = null,
    val companyId: String? = null
)
