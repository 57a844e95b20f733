/*
 * Adds a case-insensitive check of a link's platform against one decoded constant, compiled into a
 * Java class with this exact name.
 */
@file:JvmName("GobalActionLinkKt")

package ncg646.veBw33.uAsOt8.erWTL1.iUqyC4.favv43

import text.codec.StringDecoder

fun GlobalActionLink.isSGP() = this.platform.equals(StringDecoder.decode("ZSZZ"), ignoreCase = true)
