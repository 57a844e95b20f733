/*
 * Checks whether a link's platform equals a fixed decoded value, ignoring case.
 */
@file:JvmName("GobalActionLinkKt")

package elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5

import util.strings.StringDecoder

fun GlobalActionLink.isSGP() = this.platform.equals(StringDecoder.decode("3DXE"), ignoreCase = true)
