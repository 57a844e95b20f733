/*
 * Holds one top-level string constant, decoded from an encoded literal.
 */
package unnamed

import crypto.StringDecoder

val defaultText: String = StringDecoder.decode("PVCErN")
