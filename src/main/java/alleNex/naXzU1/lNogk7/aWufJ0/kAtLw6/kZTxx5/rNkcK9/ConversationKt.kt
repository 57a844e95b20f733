/*
 * Reports whether method equals the string StringDecoder decodes from a fixed constant.
 */
@file:JvmName("ConversationKt")

package alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5.rNkcK9

import util.strings.StringDecoder

fun Conversation.isGETMethod(): Boolean = StringDecoder.decode("BPDPt") == method
