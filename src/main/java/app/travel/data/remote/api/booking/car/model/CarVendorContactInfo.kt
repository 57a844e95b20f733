/*
 * Jackson-bound vendor details: two required non-null delivery and collection flags plus a message
 * that may be null.
 */
package app.travel.data.remote.api.booking.car.model

import com.fasterxml.jackson.annotation.JsonProperty

import app.travel.data.api.ApiModel

data class CarVendorContactInfo(
    @param:JsonProperty(value = "delivery") val delivery: Boolean,
    @param:JsonProperty(value = "collection") val collection: Boolean,
    @param:JsonProperty(value = "message") val message: String?
) : ApiModel
