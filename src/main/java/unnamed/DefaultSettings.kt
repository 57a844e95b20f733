/*
 * Holds a shared default string, decoded once when first accessed.
 */
package unnamed

import crypto.strings.StringDecoder

val DEFAULT_VALUE: String = StringDecoder.decode("PVC27N")
