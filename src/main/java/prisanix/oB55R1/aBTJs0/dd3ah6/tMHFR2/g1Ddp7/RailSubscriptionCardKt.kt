/*
 * Adds helpers for RailSubscriptionCard: a default-card check by code, a display name, a copy with
 * a new number and a factory for a code-only card.
 */
@file:JvmName("RailSubscriptionCardKt")

package prisanix.oB55R1.aBTJs0.dd3ah6.tMHFR2.g1Ddp7

import android.content.Context

import com.dravavo.app.R

import strings.decoder.StringDecoder

private val DEFAULT_CARD_CODE: String = StringDecoder.decode("mM07")

fun RailSubscriptionCard.isDefault(): Boolean = StringDecoder.decode("mM0v") == this.cardCode

/**
 * Returns the resource text for the default card; otherwise returns cardName, which may be null.
 */
fun RailSubscriptionCard.getCardDisplayName(context: Context) =
    if (isDefault()) context.getString(R.string.none_selected) else cardName

/**
 * copy gives a new card, and the receiver keeps its old number.
 */
fun RailSubscriptionCard.updateCardNumber(cardNumber: String): RailSubscriptionCard =
    copy(cardNumber = cardNumber)

/**
 * The other fields take their constructor defaults: null text and false flags.
 */
fun getDefaultCard(): RailSubscriptionCard = RailSubscriptionCard(cardCode = StringDecoder.decode("mM0D"))
