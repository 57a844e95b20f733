/*
 * Groups single-bit Int masks as properties of one object, each named after the bit it sets, so
 * flagBit9 is 0x0200, which is 1 shl 9. No two masks share a bit, so callers can join them with or
 * and test them with and. @JvmStatic gives Java callers static getters, and each getter returns a
 * literal rather than a stored field.
 */
package unnamed

import kotlin.jvm.JvmStatic

object AccessFlags {
    /**
     * Example: flagBit0 or flagBit2 gives 0x0005, and (0x0005 and flagBit2) != 0 is true.
     */
    @FlagConstant
    @JvmStatic
    val flagBit0: Int
        get() = 0x0001

    @FlagConstant
    @JvmStatic
    val flagBit9: Int
        get() = 0x0200

    @FlagConstant
    @JvmStatic
    val flagBit19: Int
        get() = 0x00080000

    /**
     * Masks from bit 12 up are written with eight hex digits, which does not change their value.
     */
    @FlagConstant
    @JvmStatic
    val flagBit15: Int
        get() = 0x00008000

    @FlagConstant
    @JvmStatic
    val flagBit2: Int
        get() = 0x0004

    @FlagConstant
    @JvmStatic
    val flagBit12: Int
        get() = 0x00001000

    @FlagConstant
    @JvmStatic
    val flagBit11: Int
        get() = 0x0800

    @FlagConstant
    @JvmStatic
    val flagBit10: Int
        get() = 0x0400

    @FlagConstant
    @JvmStatic
    val flagBit8: Int
        get() = 0x0100

    /**
     * At 0x00200000 this is the highest mask here, still a positive Int.
     */
    @FlagConstant
    @JvmStatic
    val flagBit21: Int
        get() = 0x00200000

    @FlagConstant
    @JvmStatic
    val flagBit13: Int
        get() = 0x00002000

    @FlagConstant
    @JvmStatic
    val flagBit1: Int
        get() = 0x0002

    @FlagConstant
    @JvmStatic
    val flagBit7: Int
        get() = 0x0080

    @FlagConstant
    @JvmStatic
    val flagBit5: Int
        get() = 0x0020

    @FlagConstant
    @JvmStatic
    val flagBit6: Int
        get() = 0x0040

    @FlagConstant
    @JvmStatic
    val flagBit4: Int
        get() = 0x0010

    @FlagConstant
    @JvmStatic
    val flagBit14: Int
        get() = 0x00004000

    @FlagConstant
    @JvmStatic
    val flagBit3: Int
        get() = 0x0008

    /**
     * No mask here uses bit 16, so 0x00010000 overlaps none of them.
     */
    @FlagConstant
    @JvmStatic
    val flagBit17: Int
        get() = 0x00020000

    @FlagConstant
    @JvmStatic
    val flagBit18: Int
        get() = 0x00040000

    @FlagConstant
    @JvmStatic
    val flagBit20: Int
        get() = 0x00100000
}
