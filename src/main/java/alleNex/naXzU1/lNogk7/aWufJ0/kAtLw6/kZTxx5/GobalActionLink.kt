/*
 * Compares the link's platform with a decoded constant, ignoring case.
 */
package alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5

import text.codec.StringDecoder

fun GlobalActionLink.isSGP(): Boolean =
    platform.equals(StringDecoder.decode("BPEZ"), ignoreCase = true)
