/*
 * Models a rail subscription card for JSON exchange, with each property bound to a snake_case key
 * through its JsonProperty annotation.
 */
package bradaDex.mhbkg9.dnW4C8.sEtQd5.wvENF5.mC6f20

import com.fasterxml.jackson.annotation.JsonProperty

import app.travel.data.model.ApiModel

/**
 * Only cardCode has no default value, so every construction must supply it; the other properties
 * fall back to null or false.
 */
data class RailSubscriptionCard(
    @JsonProperty("card_name") val cardName: String? = null,
    @JsonProperty("card_code") val cardCode: String,
    @JsonProperty("card_number") val cardNumber: String? = null,
    @JsonProperty("supplier_code") val supplierCode: String? = null,
    @JsonProperty("saved_in_profile") val savedInProfile: Boolean = false,
    @JsonProperty("number_required") val numberRequired: Boolean = false,
    @JsonProperty("number_format") val numberFormat: String? = null
) : ApiModel
