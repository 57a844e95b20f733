/*
 * Holds four string constants. Each one is produced by StringDecoder when the object initializes
 * and is exposed to Java as a static field.
 */
package unnamed

import crypto.strings.StringDecoder

object ParamKeys {
    @JvmField
    val keyOne: String = StringDecoder.decode("PVCuVs")
    @JvmField
    val keyTwo: String = StringDecoder.decode("PVCuVo")
    @JvmField
    val keyThree: String = StringDecoder.decode("PVCuV5")
    @JvmField
    val keyFour: String = StringDecoder.decode("PVCuVc")
}
