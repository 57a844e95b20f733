/*
 * Jackson-bound API model with required delivery and collection flags for a car vendor, plus a
 * nullable message.
 */
package bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20.k1NXd2.tXtGS9

import com.fasterxml.jackson.annotation.JsonProperty

import app.travel.data.api.ApiModel

data class CarVendorContactInfo(
    @JsonProperty("delivery") val delivery: Boolean,
    @JsonProperty("collection") val collection: Boolean,
    @JsonProperty("message") val message: String?
) : ApiModel
