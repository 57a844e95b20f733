/*
 * Extension check on a Conversation's method, compiled into a class named ConversationKt for Java
 * callers.
 */
@file:JvmName("ConversationKt")

package app.travel.core.booking.model.api.trip

import app.util.text.StringDecoder

/**
 * Uses an exact, case-sensitive comparison against a decoded constant, so a null method returns
 * false.
 */
fun Conversation.isGETMethod(): Boolean = StringDecoder.decode("wU3L") == this.method
