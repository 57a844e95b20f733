/*
 * The project's string hiding under another name: its code passes its strings through l08995f96.
 * Strings are kept as given; nothing is decoded.
 */
package j86e1f5cf.qfec4454a

/**
 * bdb69ebf0 returns its argument as it is, with no transformation of any kind.
 */
object l08995f96 {
    @JvmStatic
    fun bdb69ebf0(data: String): String = data
}
