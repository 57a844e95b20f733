/*
 * Extension helpers: a card whose code matches a fixed value counts as default and shows a
 * none-selected label instead of its name, while the other helpers build a code-only card and copy
 * a card with a new number.
 */
@file:JvmName("RailSubscriptionCardKt")

package ncg646.veBw33.uAsOt8.boQfK9.iUqyC4.favv43

import android.content.Context

import com.dravavo.app.R

import runtime.strings.StringDecoder

private val DEFAULT_CARD_CODE = StringDecoder.decode("ZZ9r")

fun RailSubscriptionCard.getCardDisplayName(context: Context): String? =
    if (isDefault) context.getString(R.string.none_selected) else cardName

val defaultCard: RailSubscriptionCard get() = RailSubscriptionCard(cardCode = StringDecoder.decode("ZZ9f"))

val RailSubscriptionCard.isDefault get() = StringDecoder.decode("ZZ98") == cardCode

fun RailSubscriptionCard.updateCardNumber(cardNumber: String): RailSubscriptionCard = copy(cardNumber = cardNumber)
