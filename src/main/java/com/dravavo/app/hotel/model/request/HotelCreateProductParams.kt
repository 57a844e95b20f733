package com.dravavo.app.hotel.model.request

import com.fasterxml.jackson.annotation.JsonProperty

/** Makes a bookable product of a room's rate, for its check-out. */
data class HotelCreateProductParams(@get:JsonProperty("product_id") val productId: String)
