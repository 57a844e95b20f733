package com.dravavo.app.car.model.request

import com.dravavo.app.car.model.response.CarSortOption

/** The filters and the sort chosen on the results; each list holds the chosen filters' codes. */
data class CarFilterParams(
    val sortOption: CarSortOption? = null,
    val vendors: List<String>? = null,
    val classes: List<String>? = null,
    val rates: List<String>? = null,
    val types: List<String>? = null,
    val transmissions: List<String>? = null,
    val mileage: List<String>? = null,
    val policy: List<String>? = null,
    val greenCar: List<String>? = null
)

/** Which search's results a filter refines. */
data class CarFilterResultLink(val searchId: String? = null)

/** The car chosen from the results, whose details are asked for. */
data class CarSelectRequest(val searchId: String? = null, val resultId: String? = null)

/** A change to the chosen car's special equipment. */
data class CarUpdateSelectionRequest(val resultId: String? = null, val specialEquipment: List<String> = emptyList())

/** The booking of the chosen car, handed to the check-out. */
data class CarCreateProductRequest(val resultId: String? = null)
