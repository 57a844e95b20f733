/*
 * Holds one rail subscription card as read from or written to JSON under snake_case keys. Only
 * cardCode is required; the two flags default to false when absent.
 */
package alleNex.naXzU1.lNogk7.rZg9h8.kAtLw6.kZTxx5

import com.fasterxml.jackson.annotation.JsonProperty

import app.client.core.model.ApiModel

/**
 * Being a data class, it is updated through copy(), which is how updateCardNumber yields a changed
 * card.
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
