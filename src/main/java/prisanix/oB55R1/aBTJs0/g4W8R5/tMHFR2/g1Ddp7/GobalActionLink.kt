/*
 * Adds isSGP, a case-insensitive match of platform against a decoded constant.
 */
package prisanix.oB55R1.aBTJs0.g4W8R5.tMHFR2.g1Ddp7

import strings.codec.StringDecoder

val GlobalActionLink.isSGP get() = this.platform.equals(StringDecoder.decode("mMIg"), true)
