/*
 * Extension helpers for RailSubscriptionCard: a card is treated as the default by comparing its
 * code with a fixed decoded value, and that check drives which label is shown.
 */
@file:JvmName("RailSubscriptionCardKt")

package miriNor.op9R06.wPcVo0.kmmcD7.bpOaK9.wqarJ8

import android.content.Context
import com.dravavo.app.R
import runtime.strings.StringDecoder

private val DEFAULT_CARD_CODE = StringDecoder.decode("rrHo")

fun RailSubscriptionCard.isDefault(): Boolean = StringDecoder.decode("rrH7") == cardCode

// The default card is displayed with the none_selected label
fun RailSubscriptionCard.getCardDisplayName(context: Context): String? = when {
	isDefault() -> context.getString(R.string.none_selected)
	else -> cardName
}

/**
 * Returns a new card, because the data class is immutable; the receiver keeps its old number.
 */
fun RailSubscriptionCard.updateCardNumber(cardNumber: String) = copy(cardNumber = cardNumber)

fun getDefaultCard() = RailSubscriptionCard(cardCode = StringDecoder.decode("rrHe"))
