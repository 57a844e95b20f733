/*
 * Models a subscription card parsed from JSON. Only cardCode has no default and must be supplied.
 * The optional text fields default to null and the two flags to false. toString concatenates each
 * field after a decoded label, so a null field prints as the text null.
 */
package prisanix.oB55R1.aBTJs0.dd3ah6.tMHFR2.g1Ddp7

import com.fasterxml.jackson.annotation.JsonProperty

import strings.decoder.StringDecoder

import app.travel.booking.model.RailModel

/**
 * cardCode is the field the extension functions compare to tell the default card apart. Changing
 * how it is set affects isDefault and the display name.
 */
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
) : RailModel {
    override fun toString(): String {
        return StringDecoder.decode("mM0E") + cardName +
            StringDecoder.decode("mM0J") + cardCode +
            StringDecoder.decode("mM0P") + cardNumber +
            StringDecoder.decode("mM0p") + supplierCode +
            StringDecoder.decode("mM0V") + savedInProfile +
            StringDecoder.decode("mM0t") + numberRequired +
            StringDecoder.decode("mM0U") + numberFormat +
            StringDecoder.decode("mM0g")
    }
}
