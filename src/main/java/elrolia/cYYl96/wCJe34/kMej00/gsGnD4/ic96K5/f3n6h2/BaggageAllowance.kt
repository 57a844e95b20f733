/*
 * Groups the included bag limits, by count and by weight, with a list of paid bag options; each
 * field is nullable and defaults to null.
 */
package elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.f3n6h2

import com.fasterxml.jackson.annotation.JsonProperty
import com.travel.app.model.JsonModel

data class BaggageAllowance(
    @param:JsonProperty("included_max_quantity") val includedMaxQuantity: Int? = null,
    @param:JsonProperty("included_max_weight") val includedMaxWeight: Weight? = null,
    @param:JsonProperty("paid_bags") val paidBags: List<Ancillary>? = null
) : JsonModel
