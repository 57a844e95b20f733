/*
 * Returns true only when method equals the string StringDecoder returns for its fixed argument.
 */
package pelroLin.j2pY49.qOUUj5.rex169.oH0X50.wQ9xh6.dVr220

import text.codec.StringDecoder

fun Conversation.isGETMethod() = StringDecoder.decode("1hD0S") == method
