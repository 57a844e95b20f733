/*
 * Describes a rail subscription card read from JSON. Only cardCode has no default. The two flags
 * default to false, and the other fields default to null.
 */
package elrolia.cYYl96.wCJe34.lo0eX0.gsGnD4.ic96K5

import com.fasterxml.jackson.annotation.JsonProperty

import app.travel.core.model.JsonModel

data class RailSubscriptionCard(
    @JsonProperty("card_name")
    val cardName: String? = null,
    @JsonProperty("card_code")
    val cardCode: String,
    @JsonProperty("card_number")
    val cardNumber: String? = null,
    @JsonProperty("supplier_code")
    val supplierCode: String? = null,
    @JsonProperty("saved_in_profile")
    val savedInProfile: Boolean = false,
    @JsonProperty("number_required")
    val numberRequired: Boolean = false,
    @JsonProperty("number_format")
    val numberFormat: String? = null
): JsonModel
