/*
 * Helpers that treat one card code as a "no card" placeholder and derive display names and updated
 * copies of a card.
 */
@file:JvmName("RailSubscriptionCardKt")

package pelroLin.j2pY49.qOUUj5.nfcWu7.oH0X50.wQ9xh6

import android.content.Context
import com.dravavo.app.R
import protection.strings.StringDecoder

private val DEFAULT_CARD_CODE = StringDecoder.decode("hRhl")

fun getDefaultCard(): RailSubscriptionCard = RailSubscriptionCard(cardCode = StringDecoder.decode("hRhD"))

fun RailSubscriptionCard.isDefault(): Boolean = StringDecoder.decode("hRhU") == cardCode

/**
 * The placeholder shows the localized "none selected" text; any other card shows its name, which
 * may be null.
 */
fun RailSubscriptionCard.getCardDisplayName(context: Context) : String? {
    return if (isDefault()) {
        context.getString(R.string.none_selected)
    } else {
        cardName
    }
}

/**
 * Returns a new card through copy, so the receiver keeps its old number.
 */
fun RailSubscriptionCard.updateCardNumber(cardNumber: String): RailSubscriptionCard {
    return this.copy(cardNumber = cardNumber)
}
