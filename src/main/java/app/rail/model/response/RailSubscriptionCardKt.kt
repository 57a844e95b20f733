@file:JvmName("RailSubscriptionCardKt")

package app.rail.model.response

import android.content.Context
import com.dravavo.app.R
import crypto.StringDecoder

/**
 * Card code which represents no card has been set
 */
private val DEFAULT_CARD_CODE = StringDecoder.decode("VjVA")

/**
 * @return the human readable name of this [RailSubscriptionCard]
 */
fun RailSubscriptionCard.getCardDisplayName(context: Context): String? {
    // A default card shows the localized none-selected text rather than its name, which may be
    // null.
    return when (this.isDefault()) {
        true -> context.getString(R.string.none_selected)
        false -> this.cardName
    }
}

/**
 * @return a default [RailSubscriptionCard] for representing that no card is selected
 */
fun getDefaultCard(): RailSubscriptionCard {
    // Only the card code is set; every other field keeps its constructor default, so number and
    // name are null.
    return RailSubscriptionCard(cardCode = DEFAULT_CARD_CODE)
}

/**
 * @return true if this [RailSubscriptionCard] is the default value representing no card selected, else false
 */
fun RailSubscriptionCard.isDefault(): Boolean {
    return DEFAULT_CARD_CODE == cardCode
}

/**
 * @return a new [RailSubscriptionCard] with the given [cardNumber]
 */
fun RailSubscriptionCard.updateCardNumber(cardNumber: String): RailSubscriptionCard {
    // Returns a copy and leaves this card unchanged; all other fields carry over.
    return this.copy(cardNumber = cardNumber)
}
