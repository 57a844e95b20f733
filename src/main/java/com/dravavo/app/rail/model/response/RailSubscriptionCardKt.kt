/*
 * Treats a card whose code equals a decoded constant as the default, labelling it with a localized
 * string instead of its name.
 */
package com.dravavo.app.rail.model.response

import android.content.Context

import com.dravavo.app.R

import protection.strings.EncodedStrings

private val DEFAULT_CARD_CODE = EncodedStrings.decode("26902")

fun RailSubscriptionCard.getCardDisplayName(context: Context): String? =
    if (isDefault()) context.getString(R.string.no_rail_card) else cardName

fun getDefaultCard() = RailSubscriptionCard(cardCode = EncodedStrings.decode("26905"))

fun RailSubscriptionCard.isDefault() = EncodedStrings.decode("26907") == cardCode

/**
 * Returns a new card, leaving the receiver unchanged.
 */
fun RailSubscriptionCard.updateCardNumber(cardNumber: String) = copy(cardNumber = cardNumber)
