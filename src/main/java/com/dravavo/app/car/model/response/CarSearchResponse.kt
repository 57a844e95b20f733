package com.dravavo.app.car.model.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.databind.ObjectMapper
import okhttp3.ResponseBody
import org.joda.time.LocalDate
import unnamed.CarResultData

/** A filter of the results and whether it is chosen; a filter the company sets is not editable. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CarFilterLabel(
    val code: String = "",
    val label: String = "",
    val selected: Boolean = false,
    val editable: Boolean = true
)

@JsonIgnoreProperties(ignoreUnknown = true)
data class CarPrice(val total: Double = 0.0, val currency: String = "")

/** One car of the results: who rents it, what it is and what it costs. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CarResult(
    val id: String = "",
    val vendorCode: String = "",
    val vendorName: String = "",
    val carType: String = "",
    val carClass: String = "",
    val model: String = "",
    val transmission: String = "",
    val unlimitedMileage: Boolean = false,
    val greenCar: Boolean = false,
    val price: CarPrice = CarPrice()
)

/** The back end's answer to a car search. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CarSearchResponse(
    val searchId: String? = null,
    val results: List<CarResult> = emptyList(),
    val filters: List<CarFilterLabel> = emptyList()
)

/** The error that the car back end sends with a refused call. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CarSatelliteError(val code: String = "", val localizedMessage: String = "")

/** The results of this search, with the places and dates that the user chose. */
fun CarSearchResponse.getCarResultData(
    pickupLocation: String, dropoffLocation: String, pickupDate: LocalDate, dropoffDate: LocalDate
) = CarResultData(results, filters, pickupLocation, dropoffLocation, pickupDate, dropoffDate, searchId)

/** The error of a refused call's body; an unreadable or missing body gives an empty error. */
fun ResponseBody?.getCarSatelliteError(): CarSatelliteError =
    runCatching { ObjectMapper().readValue(this!!.string(), CarSatelliteError::class.java) }
        .getOrDefault(CarSatelliteError())
