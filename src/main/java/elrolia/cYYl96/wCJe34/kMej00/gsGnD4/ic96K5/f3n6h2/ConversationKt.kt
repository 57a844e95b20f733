/*
 * Tells whether a Conversation's method equals a decoded constant, case-sensitively, so a null
 * method never matches.
 */
@file:JvmName("ConversationKt")

package elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.f3n6h2

import util.text.StringDecoder

fun Conversation.isGETMethod(): Boolean {
    return StringDecoder.decode("3D2gG") == method
}
