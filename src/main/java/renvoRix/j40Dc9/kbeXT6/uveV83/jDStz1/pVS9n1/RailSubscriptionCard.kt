/*
 * Describes a rail subscription card read from JSON fields by Jackson, where only cardCode has no
 * default, plus extension helpers for its display name, a card built from a code alone and number
 * updates.
 */
package renvoRix.j40Dc9.kbeXT6.uveV83.jDStz1.pVS9n1

import android.content.Context
import com.fasterxml.jackson.annotation.JsonProperty
import com.dravavo.app.R
import runtime.strings.StringDecoder
import travel.mobile.app.model.ApiModel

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

private val DEFAULT_CARD_CODE = StringDecoder.decode("WWDg")

/**
 * Shows the localized none-selected label instead of cardName when isDefault holds; otherwise
 * returns cardName, which may be null.
 */
fun RailSubscriptionCard.getCardDisplayName(context: Context): String? =
        if (isDefault) context.getString(R.string.none_selected) else cardName

val defaultCard: RailSubscriptionCard
    get() = RailSubscriptionCard(
            cardCode = StringDecoder.decode("WWDG"))

val RailSubscriptionCard.isDefault: Boolean
    get() = StringDecoder.decode("WWDz") == cardCode

/**
 * Returns a new copy, so the receiver stays unchanged and callers must keep the result.
 */
fun RailSubscriptionCard.updateCardNumber(cardNumber: String): RailSubscriptionCard {
    return this.copy(cardNumber = cardNumber)
}
