/*
 * Holds shared constants for the package: compile-time integer and byte values, and three groups
 * of string names (tags, resource keys and labels). The string groups are plain vals, not const
 * vals, because each value is produced at runtime by StringDecoder.decode. The JVM runs those
 * decode calls once, when the nested object that holds them is first used. Callers read every
 * value through the nested object names. Nothing here holds state that changes after it is set up.
 */
package unnamed

import protection.crypto.StringDecoder

object Constants3 {
    const val ENABLED: Boolean = true

    /**
     * These are const vals, so the compiler copies their values into each caller, and changing one
     * means recompiling every user.
     */
    object IntConstants {
        const val MIN_VALUE: Int = Int.MIN_VALUE
        const val ZERO: Int = 0
        const val ONE: Int = 1
        const val NEG_ONE: Int = -1
        const val TWO: Int = 2
    }

    object ByteConstants {
        /**
         * -128 is the smallest Byte, the byte counterpart of IntConstants.MIN_VALUE.
         */
        const val MIN_VALUE: Byte = -128
        const val ZERO: Byte = 0
        const val NEG_ONE: Byte = -1
    }

    /**
     * Reading any one tag decodes all fifteen, because they are set up together when this object
     * is initialised.
     */
    object TagNames {
        val TAG_B: String = StringDecoder.decode("PVCAbe")
        val TAG_C: String = StringDecoder.decode("PVCAbn")
        val TAG_D: String = StringDecoder.decode("PVCAbS")
        val TAG_E: String = StringDecoder.decode("PVCAbE")
        val TAG_F: String = StringDecoder.decode("PVCAbd")
        val TAG_G: String = StringDecoder.decode("PVCAb2")
        val TAG_H: String = StringDecoder.decode("PVCAbf")
        val TAG_I: String = StringDecoder.decode("PVCAb9")
        val TAG_J: String = StringDecoder.decode("PVCAbx")
        val TAG_K: String = StringDecoder.decode("PVCAbu")
        val TAG_L: String = StringDecoder.decode("PVCAbI")
        val TAG_M: String = StringDecoder.decode("PVCAb3")
        val TAG_N: String = StringDecoder.decode("PVCAb1")
        val TAG_O: String = StringDecoder.decode("PVCAbU")
        val TAG_P: String = StringDecoder.decode("PVCAbM")
    }

    /**
     * Decoded together on first access, like the other string groups.
     */
    object ResourceKeys {
        val FIRST_KEY: String = StringDecoder.decode("PVCOo1")
        val SECOND_KEY: String = StringDecoder.decode("PVCOoU")
        val THIRD_KEY: String = StringDecoder.decode("PVCOoM")
        val FOURTH_KEY: String = StringDecoder.decode("PVCOow")
        val FIFTH_KEY: String = StringDecoder.decode("PVCOob")
        val SIXTH_KEY: String = StringDecoder.decode("PVCOoX")
    }

    /**
     * Ten labels, decoded on first access of this object.
     */
    object LabelNames {
        val LABEL_B: String = StringDecoder.decode("PVCV6e")
        val LABEL_C: String = StringDecoder.decode("PVCV6n")
        val LABEL_D: String = StringDecoder.decode("PVCV6S")
        val LABEL_E: String = StringDecoder.decode("PVCV6E")
        val LABEL_F: String = StringDecoder.decode("PVCV6d")
        val LABEL_G: String = StringDecoder.decode("PVCV62")
        val LABEL_H: String = StringDecoder.decode("PVCV6f")
        val LABEL_I: String = StringDecoder.decode("PVCV69")
        val LABEL_J: String = StringDecoder.decode("PVCV6x")
        val LABEL_K: String = StringDecoder.decode("PVCV6u")
    }
}
