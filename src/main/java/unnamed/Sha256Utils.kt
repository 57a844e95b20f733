/*
 * Hashes the UTF-8 bytes of a string with SHA-256 and returns the 32-byte digest as 64 lowercase
 * hex characters. Null or empty input returns null without hashing. If the runtime lacks SHA-256,
 * the error is logged and null is returned.
 */
package unnamed

import crypto.strings.StringDecoder
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class Sha256Utils {

    companion object {
        @JvmField
        val logTag = StringDecoder.decode("PVCYGl")

        const val byteMask = 0xFF

        const val startIndex = 0

        @JvmStatic
        fun sha256Hex(input: String?): String? {

            if(input.isNullOrEmpty()) {
                return null
            }

            try {
                val digest = MessageDigest.getInstance("SHA-256")
                digest.update(input.toByteArray(StandardCharsets.UTF_8))

                val byteData = digest.digest()
                val sb = StringBuilder()
                for (zero in byteData) {
                    val stringFormat = "%02x"
                    // Masking turns the signed byte into 0 to 255, so -1 prints as ff; formatting
                    // the raw negative Int would give ffffffff.
                    val out = zero.toInt() and byteMask
                    sb.append(String.format(stringFormat , out))
                }
                return sb.toString()
            } catch (e: NoSuchAlgorithmException) {
                Logger.log(
                    StringDecoder.decode("PVCYGN"),
                    StringDecoder.decode("PVCYGp"),
                    StringDecoder.decode("PVCYGG")+input+StringDecoder.decode("PVCYGy")+e
                )
            }
            return null
        }

        @JvmField
        val instance = Sha256Utils()
    }
}
