/*
 * Checks whether platform begins with a decoded prefix, ignoring case.
 */
@file:JvmName("GobalActionLinkKt")

package renvoRix.j40Dc9.kbeXT6.lBQib1.jDStz1.pVS9n1

import util.text.StringDecoder

fun GlobalActionLink.isSGP() = platform.startsWith(StringDecoder.decode("Wooj"), true)
