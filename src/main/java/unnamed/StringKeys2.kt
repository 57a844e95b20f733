/*
 * Supplies 41 string constants, 15 route keys and 26 general keys, each produced by passing an
 * encoded literal to StringDecoder.decode. All decoding runs once, while the object initializes on
 * first access. The results are held as @JvmField statics, so Java reads them as plain fields
 * without getters. If any decode call throws, initialization fails and every later access to the
 * object fails too.
 */
package unnamed

import crypto.strings.StringDecoder

/**
 * Fields initialize in declaration order, so the decode calls run from ROUTE_KEY_A down to KEY_Z.
 */
internal object StringKeys2 {
    /**
     * The fifteen ROUTE_KEY literals differ from one another only in their final character.
     */
    @JvmField val ROUTE_KEY_A: String = StringDecoder.decode("PVC0W")
    @JvmField val ROUTE_KEY_B: String = StringDecoder.decode("PVC0Q")
    @JvmField val ROUTE_KEY_C: String = StringDecoder.decode("PVC0z")
    @JvmField val ROUTE_KEY_D: String = StringDecoder.decode("PVC0q")
    @JvmField val ROUTE_KEY_E: String = StringDecoder.decode("PVC0a")
    @JvmField val ROUTE_KEY_F: String = StringDecoder.decode("PVC0m")
    @JvmField val ROUTE_KEY_G: String = StringDecoder.decode("PVC0i")
    @JvmField val ROUTE_KEY_H: String = StringDecoder.decode("PVC0Z")
    @JvmField val ROUTE_KEY_I: String = StringDecoder.decode("PVC0K")
    @JvmField val ROUTE_KEY_J: String = StringDecoder.decode("PVC04")
    @JvmField val ROUTE_KEY_K: String = StringDecoder.decode("PVC0s")
    @JvmField val ROUTE_KEY_L: String = StringDecoder.decode("PVC0o")
    @JvmField val ROUTE_KEY_M: String = StringDecoder.decode("PVC05")
    @JvmField val ROUTE_KEY_N: String = StringDecoder.decode("PVC0c")
    @JvmField val ROUTE_KEY_O: String = StringDecoder.decode("PVC0t")
    @JvmField val KEY_A: String = StringDecoder.decode("PVC0j")
    @JvmField val KEY_B: String = StringDecoder.decode("PVC07")
    @JvmField val KEY_C: String = StringDecoder.decode("PVC0v")
    @JvmField val KEY_D: String = StringDecoder.decode("PVC0C")
    @JvmField val KEY_E: String = StringDecoder.decode("PVC0h")
    @JvmField val KEY_F: String = StringDecoder.decode("PVC6F")
    @JvmField val KEY_G: String = StringDecoder.decode("PVC6V")
    @JvmField val KEY_H: String = StringDecoder.decode("PVC6P")
    @JvmField val KEY_I: String = StringDecoder.decode("PVC6Y")
    @JvmField val KEY_J: String = StringDecoder.decode("PVC6A")
    @JvmField val KEY_K: String = StringDecoder.decode("PVC6O")
    @JvmField val KEY_L: String = StringDecoder.decode("PVC6B")
    @JvmField val KEY_M: String = StringDecoder.decode("PVC6k")
    @JvmField val KEY_N: String = StringDecoder.decode("PVC6H")
    @JvmField val KEY_O: String = StringDecoder.decode("PVC6T")
    @JvmField val KEY_P: String = StringDecoder.decode("PVC6R")
    @JvmField val KEY_Q: String = StringDecoder.decode("PVC68")
    @JvmField val KEY_R: String = StringDecoder.decode("PVC6e")
    @JvmField val KEY_S: String = StringDecoder.decode("PVC6n")
    @JvmField val KEY_T: String = StringDecoder.decode("PVC6S")
    @JvmField val KEY_U: String = StringDecoder.decode("PVC6E")
    @JvmField val KEY_V: String = StringDecoder.decode("PVC6d")
    @JvmField val KEY_W: String = StringDecoder.decode("PVC62")
    @JvmField val KEY_X: String = StringDecoder.decode("PVC6f")
    @JvmField val KEY_Y: String = StringDecoder.decode("PVC69")
    @JvmField val KEY_Z: String = StringDecoder.decode("PVC6x")
}
