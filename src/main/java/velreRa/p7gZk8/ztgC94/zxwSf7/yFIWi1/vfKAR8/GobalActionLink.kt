/*
 * Tests a GlobalActionLink's platform against a decoded string, ignoring letter case.
 */
package velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8

import protection.strings.StringDecoder

fun GlobalActionLink.isSGP(): Boolean =
    this.platform.equals(StringDecoder.decode("qUcq"), ignoreCase = true)
