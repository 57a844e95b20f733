/*
 * Holds one priced extra: an amount in a currency with a quantity, mapped from JSON fields.
 */
package app.trips.model.booking

import com.fasterxml.jackson.annotation.JsonProperty
import com.travel.app.model.RailModel
import java.math.BigDecimal

data class Ancillary(
    @JsonProperty("amount") val amount: BigDecimal,
    @JsonProperty("currency") val currency: String,
    @JsonProperty("quantity") val quantity: Int
) : RailModel
