/*
 * Models a rail subscription card parsed from snake_case JSON, in which only the card code is
 * required. The extensions treat a card whose code matches a decoded constant as the default and
 * show the "none selected" string resource for it instead of its name. Updates return new copies
 * rather than changing the card.
 */
package garroFen.l2IVA9.fop471.n55q38.iiJ2j5.hmDbn3

import android.content.Context

import com.dravavo.app.R
import com.fasterxml.jackson.annotation.JsonProperty

import util.strings.StringDecoder

import com.travel.mobile.api.ApiModel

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

private val DEFAULT_CARD_CODE = StringDecoder.decode("hlJ")

fun RailSubscriptionCard.isDefault(): Boolean {
    return StringDecoder.decode("hlq") == cardCode
}

fun getDefaultCard(): RailSubscriptionCard =
    RailSubscriptionCard(null, StringDecoder.decode("hlQ"))

/**
 * The result can be null for a non-default card that has no name.
 */
fun RailSubscriptionCard.getCardDisplayName(context: Context): String? {
    return if (isDefault()) {
        context.getString(R.string.none_selected)
    } else {
        cardName
    }
}

/**
 * The receiver is left unchanged, so callers must use the returned copy.
 */
fun RailSubscriptionCard.updateCardNumber(cardNumber: String): RailSubscriptionCard =
    copy(cardNumber = cardNumber)
