/*
 * Jackson-mapped line of an amount, its currency and a quantity; BaggageAllowance lists paid bags
 * as these.
 */
package alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5.rNkcK9

import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal
import app.travel.core.model.ApiModel

data class Ancillary(
        @JsonProperty("amount") val amount: BigDecimal,
        @JsonProperty("currency") val currency: String,
        @JsonProperty("quantity") val quantity: Int) : ApiModel
