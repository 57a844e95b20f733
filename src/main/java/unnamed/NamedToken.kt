/*
 * Named format context whose toString returns a decoded prefix followed by its name.
 */
package unnamed

import crypto.text.StringDecoder

open class NamedToken(name: String, val isToken: Boolean = false) : FormatContext(name) {
    override fun toString(): String = StringBuilder(StringDecoder.decode("PVCTrV")).append(name).toString()
}
