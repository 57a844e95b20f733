/*
 * Extension helpers for RailSubscriptionCard: building a card with only a decoded code set,
 * recognising a default card by comparing its code against a decoded constant, labelling it for
 * display, and returning a copy with a new number.
 */
@file:JvmName("RailSubscriptionCardKt")

package alleNex.naXzU1.lNogk7.rZg9h8.kAtLw6.kZTxx5

import android.content.Context

import com.dravavo.app.R

import util.text.StringDecoder

fun RailSubscriptionCard.getCardDisplayName(context: Context): String? {
        // Any card that isDefault shows the localized none-selected text; any other returns
        // cardName, which may be null.
        return if (this.isDefault()) context.getString(R.string.none_selected) else cardName
    }


fun getDefaultCard(): RailSubscriptionCard {
    return RailSubscriptionCard(cardCode = StringDecoder.decode("Pu1"))
}

private val DEFAULT_CARD_CODE = StringDecoder.decode("Puu")

fun RailSubscriptionCard.isDefault(): Boolean {
    return StringDecoder.decode("Puv").equals(cardCode)
}

fun RailSubscriptionCard.updateCardNumber(cardNumber: String): RailSubscriptionCard {
    return copy(cardNumber = cardNumber)
}
