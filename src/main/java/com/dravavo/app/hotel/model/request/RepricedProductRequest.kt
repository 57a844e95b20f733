package com.dravavo.app.hotel.model.request

import com.fasterxml.jackson.annotation.JsonProperty

/** Asks the back end to price a room's product again, for its current cancellation rules. */
data class RepricedProductRequest(
    @get:JsonProperty("product_id") val productId: String,
    @get:JsonProperty("time_zone") val timeZone: String?,
    @get:JsonProperty("product_type") val productType: String
)
