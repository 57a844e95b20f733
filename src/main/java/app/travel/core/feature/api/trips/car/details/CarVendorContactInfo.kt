/*
 * Carries a car vendor's contact options: the delivery and collection flags are required, while
 * the message may be null.
 */
package app.travel.core.feature.api.trips.car.details

import com.fasterxml.jackson.annotation.JsonProperty

import app.travel.core.api.ApiModel

data class CarVendorContactInfo(
    @JsonProperty("delivery") val delivery: Boolean,
    @JsonProperty("collection") val collection: Boolean,
    @JsonProperty("message") val message: String?
) : ApiModel
