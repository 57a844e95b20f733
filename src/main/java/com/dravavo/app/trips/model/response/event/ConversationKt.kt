/*
 * Adds a check that a Conversation's method equals the string EncodedStrings.lookup returns.
 */
@file:JvmName("ConversationKt")

package com.dravavo.app.trips.model.response.event

import obfuscation.strings.EncodedStrings

fun Conversation.isGETMethod(): Boolean = EncodedStrings.lookup("45493") == method
