/*
 * Jackson-mapped response model for a priced extra: a BigDecimal amount, its currency code and a
 * quantity.
 */
package com.dravavo.app.trips.model.response.event

import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal
import common.data.model.response.ResponseModel

data class Ancillary(
    @JsonProperty("amount")
    val amount: BigDecimal,
    @JsonProperty("currency")
    val currency: String,
    @JsonProperty("quantity")
    val quantity: Int
) : ResponseModel
