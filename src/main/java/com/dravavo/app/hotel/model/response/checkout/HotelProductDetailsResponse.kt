package com.dravavo.app.hotel.model.response.checkout

import com.dravavo.common.model.JsonObject
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Product details response.
 */
data class HotelProductDetailsResponse(
        @param:JsonProperty("checkout_relative_url")
        val checkoutUrl: String
) : JsonObject
