/*
 * Holds an amount, currency and quantity from JSON; amount is a BigDecimal, so decimal values stay
 * exact.
 */
package bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20.k1NXd2

import com.fasterxml.jackson.annotation.JsonProperty

import java.math.BigDecimal

import com.travel.app.model.ApiModel

data class Ancillary(
    @param:JsonProperty("amount") val amount: BigDecimal,
    @param:JsonProperty("currency") val currency: String,
    @param:JsonProperty("quantity") val quantity: Int
) : ApiModel
