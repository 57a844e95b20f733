/*
 * Extension check that compares the conversation's method, case-sensitively, with a decoded
 * constant string.
 */
@file:JvmName("ConversationKt")

package garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.hmDbn3.laAKJ6

import obfuscation.strings.StringDecoder

fun Conversation.isGETMethod(): Boolean {
    return StringDecoder.decode("ihbb") == this.method
}
