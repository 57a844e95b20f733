/*
 * Builds a card from a decoded code, checks a card's code against a decoded constant, and picks
 * the label to display from that check.
 */
package elrolia.cYYl96.wCJe34.lo0eX0.gsGnD4.ic96K5

import android.content.Context

import com.dravavo.app.R

import security.strings.StringDecoder

private val DEFAULT_CARD_CODE = StringDecoder.decode("DuDA")

fun getDefaultCard(): RailSubscriptionCard {
    return RailSubscriptionCard(cardCode = StringDecoder.decode("DuDI"))
}

fun RailSubscriptionCard.isDefault(): Boolean {
    return StringDecoder.decode("DuDX") == cardCode
}

fun RailSubscriptionCard.getCardDisplayName(context: Context): String? {
    // Cards for which isDefault holds show the none_selected text. Any other card shows cardName,
    // which may be null.
    return if (isDefault()) {
        context.getString(R.string.none_selected)
    } else {
        cardName
    }
}

fun RailSubscriptionCard.updateCardNumber(cardNumber: String): RailSubscriptionCard {
    // copy returns a new card and leaves the receiver unchanged.
    return copy(cardNumber = cardNumber)
}
