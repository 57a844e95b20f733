package alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5.rNkcK9.lpIRH2

import com.fasterxml.jackson.annotation.JsonProperty

import app.travel.data.api.ApiModel

/**
 * Vendor contact information
 *
 * @param delivery Whether vendor supports delivery
 * @param collection Whether vendor supports collection
 * @param message Contact message or instructions
 */
data class CarVendorContactInfo(
    @JsonProperty("delivery")
    val delivery: Boolean,

    @JsonProperty("collection")
    val collection: Boolean,

    @JsonProperty("message")
    val message: String?,
) : ApiModel
