/*
 * Reports whether this conversation's method equals a decoded constant string.
 */
@file:JvmName("ConversationKt")

package app.travel.mobile.trips.model.response.card

import common.text.StringDecoder

fun Conversation.isGETMethod(): Boolean {
	return StringDecoder.decode("ZSSL4") == method
}
