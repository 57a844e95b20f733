/*
 * Gives the JVM class its name; the extension checks platform against a decoded string, ignoring
 * case.
 */
@file:JvmName("GobalActionLinkKt")

package garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.hmDbn3

import runtime.strings.StringDecoder

fun GlobalActionLink.isSGP(): Boolean =
    platform.equals(StringDecoder.decode("ihde"), ignoreCase = true)
