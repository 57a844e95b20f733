/*
 * Extension helpers that detect the default card by its code, label it with a localized string,
 * and return updated copies.
 */
@file:JvmName("RailSubscriptionCardKt")

package com.travel.app.rail.model.response

import android.content.Context

import com.dravavo.app.R

import util.strings.StringDecoder

private val DEFAULT_CARD_CODE = StringDecoder.decode("UY4")

/**
 * The default card shows the localized "none selected" string, and other cards show cardName,
 * which may be null.
 */
fun RailSubscriptionCard.getCardDisplayName(context: Context): String? =
    if (isDefault()) context.getString(R.string.none_selected) else cardName

fun getDefaultCard() = RailSubscriptionCard(cardCode = StringDecoder.decode("UY0"))

fun RailSubscriptionCard.isDefault() = StringDecoder.decode("UYl") == cardCode

/**
 * Returns a new card through copy, so the receiver keeps its old number.
 */
fun RailSubscriptionCard.updateCardNumber(cardNumber: String) = this.copy(cardNumber = cardNumber)
