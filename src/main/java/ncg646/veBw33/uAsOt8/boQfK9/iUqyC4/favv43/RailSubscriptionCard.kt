/*
 * Models a rail subscription card bound to snake_case JSON keys.
 */
package ncg646.veBw33.uAsOt8.boQfK9.iUqyC4.favv43

import com.fasterxml.jackson.annotation.JsonProperty

import com.travel.app.model.CardContract

/**
 * Only cardCode has no default; absent fields become null or false, so a card can be built from
 * its code alone.
 */
data class RailSubscriptionCard(
    @JsonProperty("card_name") val cardName: String? = null,
    @JsonProperty("card_code") val cardCode: String,
    @JsonProperty("card_number") val cardNumber: String? = null,
    @JsonProperty("supplier_code") val supplierCode: String? = null,
    @JsonProperty("saved_in_profile") val savedInProfile: Boolean = false,
    @JsonProperty("number_required") val numberRequired: Boolean = false,
    @JsonProperty("number_format") val numberFormat: String? = null
) : CardContract
