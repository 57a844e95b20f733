package com.dravavo.app.car.model.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/** A sort of the results. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CarSortOption(val code: String = "", val label: String = "", val selected: Boolean = false)

/** The results that a filter leaves. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CarFilterResponse(val results: List<CarResult> = emptyList(), val filters: List<CarFilterLabel> = emptyList())

/** A chosen car's details. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CarDetailsResponse(val result: CarResult? = null)

/** The booking made of a chosen car: where its check-out continues. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CarCreateProductResponse(val checkoutUrl: String? = null)
