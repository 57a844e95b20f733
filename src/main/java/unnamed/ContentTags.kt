/*
 * Exposes one string constant, decoded when Constants is first accessed.
 */
package unnamed

import protection.strings.StringDecoder

object Constants {
    val VALUE: String = StringDecoder.decode("PVCTEl")
}
