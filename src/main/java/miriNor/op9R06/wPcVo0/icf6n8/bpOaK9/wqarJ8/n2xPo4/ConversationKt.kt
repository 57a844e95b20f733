/*
 * Adds an exact comparison of a conversation's method against a decoded constant.
 */
@file:JvmName("ConversationKt")

package miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4

import util.strings.StringDecoder

fun Conversation.isGETMethod(): Boolean {
    return StringDecoder.decode("rDW2") == this.method
}
