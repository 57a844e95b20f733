package com.dravavo.app.hotel.model.response.checkout

import com.dravavo.common.model.JsonObject
import com.fasterxml.jackson.annotation.JsonProperty

/** The product made of a room's rate: where its check-out page is. */
data class HotelCreateProductResponse(
    @param:JsonProperty("checkout_relative_url")
    val checkoutUrl: String?
) : JsonObject
