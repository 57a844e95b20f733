package bradaDex.mhbkg9.dnW4C8.sEtQd5.wvENF5.mC6f20

import android.content.Context

import com.dravavo.app.R

import util.text.StringDecoder

private val DEFAULT_CARD_CODE = StringDecoder.decode("BgBB")

/**
 * A card counts as default only by its cardCode, compared with the decoded string; name and number
 * are ignored.
 */
fun RailSubscriptionCard.isDefault() = StringDecoder.decode("BgBJ") == cardCode

fun getDefaultCard() = RailSubscriptionCard(cardCode = StringDecoder.decode("BgBp"))

/**
 * Returns a new card with only cardNumber replaced; the receiver is left unchanged.
 */
fun RailSubscriptionCard.updateCardNumber(cardNumber: String) = copy(cardNumber = cardNumber)

// The default card has no name of its own, so a "none selected" label is shown instead.
fun RailSubscriptionCard.getCardDisplayName(context: Context): String? = when {
    isDefault() -> context.getString(R.string.none_selected)
    else -> cardName
}
