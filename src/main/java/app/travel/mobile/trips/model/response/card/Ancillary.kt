package app.travel.mobile.trips.model.response.card

import com.fasterxml.jackson.annotation.JsonProperty
import app.travel.mobile.model.CardContract
import java.math.BigDecimal

/**
 * mobile card ancillary
 */
data class Ancillary(
        @JsonProperty(value = "amount") val amount: BigDecimal,
        @JsonProperty(value = "currency") val currency: String,
        @JsonProperty(value = "quantity") val quantity: Int
) : CardContract
