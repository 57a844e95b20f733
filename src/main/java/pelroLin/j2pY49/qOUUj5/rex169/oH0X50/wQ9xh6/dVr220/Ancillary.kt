/*
 * Holds one priced extra read from JSON, with its amount, currency and quantity, all of them
 * declared non-null.
 */
package pelroLin.j2pY49.qOUUj5.rex169.oH0X50.wQ9xh6.dVr220

import com.travel.app.model.ApiModel

import com.fasterxml.jackson.annotation.JsonProperty

import java.math.BigDecimal

data class Ancillary(
    @JsonProperty("amount") val amount: BigDecimal,
    @JsonProperty("currency") val currency: String,
    @JsonProperty("quantity") val quantity: Int
) : ApiModel
