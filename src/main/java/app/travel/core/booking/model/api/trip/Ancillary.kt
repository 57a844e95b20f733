/*
 * A priced ancillary item read from JSON, with an amount, a currency code and a quantity.
 */
package app.travel.core.booking.model.api.trip

import com.fasterxml.jackson.annotation.JsonProperty

import app.travel.core.model.ApiModel

import java.math.BigDecimal

/**
 * Amount is a BigDecimal, so decimal values stay exact; no field is nullable or has a default.
 */
data class Ancillary(
    @JsonProperty(value = "amount") val amount: BigDecimal,
    @JsonProperty(value = "currency") val currency: String,
    @JsonProperty(value = "quantity") val quantity: Int
) : ApiModel
