/*
 * Carries a car vendor's delivery and collection flags and an optional message, bound from JSON
 * keys.
 */
package com.dravavo.app.trips.model.response.event.car

import com.fasterxml.jackson.annotation.JsonProperty

import core.data.model.response.ResponseModel

data class CarVendorContactInfo(
    @JsonProperty("delivery") val delivery: Boolean,
    @JsonProperty("collection") val collection: Boolean,
    @JsonProperty("message") val message: String?
) : ResponseModel
