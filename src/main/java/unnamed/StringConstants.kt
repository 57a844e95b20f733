/*
 * Holds four strings, each decoded once when the object is first initialized, and exposed through
 * @JvmField as static fields that Java callers read directly.
 */
package unnamed

import crypto.strings.StringDecoder

object StringConstants {

    @JvmField
    val firstString: String = StringDecoder.decode("PVCPov")

    @JvmField
    val secondString: String = StringDecoder.decode("PVCPoC")

    @JvmField
    val thirdString: String = StringDecoder.decode("PVCPoh")

    @JvmField
    val fourthString: String = StringDecoder.decode("PVCP5F")
}
