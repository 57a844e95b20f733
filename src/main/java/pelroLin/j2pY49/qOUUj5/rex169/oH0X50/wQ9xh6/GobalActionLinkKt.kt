/*
 * Tests whether a link's platform matches one decoded value, ignoring letter case.
 */
@file:JvmName("GobalActionLinkKt")

package pelroLin.j2pY49.qOUUj5.rex169.oH0X50.wQ9xh6

import util.strings.StringDecoder

fun GlobalActionLink.isSGP(): Boolean = platform.equals(StringDecoder.decode("1h4V"), ignoreCase = true)
