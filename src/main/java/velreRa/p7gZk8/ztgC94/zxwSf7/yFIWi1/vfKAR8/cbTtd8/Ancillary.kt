/*
 * One priced extra: a BigDecimal amount, a currency string and an integer quantity, with no
 * defaults declared.
 */
package velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.cbTtd8

import com.travel.app.model.ApiModel

import com.fasterxml.jackson.annotation.JsonProperty

import java.math.BigDecimal

data class Ancillary(
    @JsonProperty("amount") val amount: BigDecimal,
    @JsonProperty("currency") val currency: String,
    @JsonProperty("quantity") val quantity: Int
) : ApiModel
