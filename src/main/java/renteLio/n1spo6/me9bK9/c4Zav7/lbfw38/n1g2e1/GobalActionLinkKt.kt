/*
 * Adds a case-insensitive platform check to GlobalActionLink objects.
 */
@file:JvmName("GobalActionLinkKt")

package renteLio.n1spo6.me9bK9.c4Zav7.lbfw38.n1g2e1

import protect.strings.StringDecoder

fun GlobalActionLink.isSGP() = platform.equals(StringDecoder.decode("PVnp"), true)
