/*
 * Describes a priced extra with its amount, currency and quantity.
 */
package miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4

import com.fasterxml.jackson.annotation.JsonProperty

import java.math.BigDecimal

import com.travel.app.model.ApiModel

/**
 * None of these has a default, and BigDecimal keeps the amount's decimal value exact.
 */
data class Ancillary(@JsonProperty("amount") val amount: BigDecimal,
                     @JsonProperty("currency") val currency: String,
                     @JsonProperty("quantity") val quantity: Int) : ApiModel
