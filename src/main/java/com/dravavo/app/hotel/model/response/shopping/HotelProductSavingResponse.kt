/*
 * Maps a repricing answer whose JSON nests rate_restrictions inside repriced_product, down to the
 * supplier's cancellation text. Every level is nullable, so a reader walks it with safe calls, as
 * in repricedProduct?.rateRestrictions?.gdsCancellationText.
 */
package com.dravavo.app.hotel.model.response.shopping

import com.dravavo.common.model.JsonObject
import com.fasterxml.jackson.annotation.JsonProperty

/** A room's product priced again, with the rate's current restrictions. */
data class HotelProductSavingResponse(
    @param:JsonProperty("repriced_product") val repricedProduct: RepricedProduct?
) : JsonObject {

    data class RepricedProduct(
        @param:JsonProperty("rate_restrictions") val rateRestrictions: RateRestrictions?
    ) : JsonObject

    /** The cancellation rules of the rate, as the supplier words them. */
    data class RateRestrictions(
        @param:JsonProperty("gds_cancellation_text") val gdsCancellationText: String?
    ) : JsonObject
}
