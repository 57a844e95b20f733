/*
 * Describes a rail subscription card exchanged as JSON, with Jackson mapping each snake_case key
 * onto a property; every field except the card code has a default, so a card can be built from its
 * code alone.
 */
package pelroLin.j2pY49.qOUUj5.nfcWu7.oH0X50.wQ9xh6

import com.travel.app.model.ApiModel
import com.fasterxml.jackson.annotation.JsonProperty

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
) : ApiModel
