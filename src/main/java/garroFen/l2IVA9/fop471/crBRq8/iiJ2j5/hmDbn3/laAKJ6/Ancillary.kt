/*
 * Jackson-mapped priced extra made of a BigDecimal amount, its currency string and a quantity. All
 * three are required constructor arguments.
 */
package garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.hmDbn3.laAKJ6

import com.fasterxml.jackson.annotation.JsonProperty

import java.math.BigDecimal

import com.travel.app.model.ApiModel

data class Ancillary(
    @JsonProperty("amount")
    val amount: BigDecimal,
    @JsonProperty("currency")
    val currency: String,
    @JsonProperty("quantity")
    val quantity: Int
) : ApiModel
