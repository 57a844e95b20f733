/*
 * Describes a purchasable extra by amount, currency string and quantity, all required, and is used
 * as BaggageAllowance's paid-bag entries.
 */
package elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.f3n6h2

import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal
import com.travel.app.model.JsonModel

data class Ancillary(
    @param:JsonProperty("amount") val amount: BigDecimal,
    @param:JsonProperty("currency") val currency: String,
    @param:JsonProperty("quantity") val quantity: Int
) : JsonModel
