/*
 * isGETMethod compares a decoded constant with method, so a null method yields false.
 */
@file:JvmName("ConversationKt")

package velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.cbTtd8

import security.strings.StringDecoder

fun Conversation.isGETMethod(): Boolean {
    return StringDecoder.decode("qU16") == method
}
