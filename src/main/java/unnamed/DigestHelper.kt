/*
 * Hashes a string's UTF-8 bytes with a named MessageDigest algorithm and renders the result as
 * text through the decoded digit table; digestPrimary and digestSecondary pass fixed decoded
 * algorithm names into digest, which hands the raw hash to toHex.
 */
package unnamed

import crypto.strings.StringDecoder
import java.nio.charset.StandardCharsets
import java.security.MessageDigest

object DigestHelper {
    @JvmField
    val PRIMARY_TAG: String = StringDecoder.decode("PVCATj")
    @JvmField
    val SECONDARY_TAG: String = StringDecoder.decode("PVCAT7")
    @JvmField
    val HEX_DIGITS = StringDecoder.decode("PVCATv").toCharArray()

    fun toHex(hash: ByteArray): String {
        val result = CharArray(hash.size * 2)
        for (i in hash.indices) {
            // Masking with 255 maps a negative byte into 0..255, so both nibble indices stay
            // within 0..15; e.g. byte -1 gives 255, indices 15 and 15.
            val value = 255 and hash[i].toInt()
            result[i * 2] = HEX_DIGITS[value ushr 4]
            result[i * 2 + 1] = HEX_DIGITS[value and 15]
        }
        return String(result)
    }

    fun digest(input: String, algorithm: String): String {
        return try {
            val digest = MessageDigest.getInstance(algorithm)
            val bytes = input.toByteArray(StandardCharsets.UTF_8)
            digest.update(bytes, 0, bytes.size)
            toHex(digest.digest())
        } catch (e: Exception) {
            // Any lookup or hashing failure surfaces as ArithmeticException carrying only the
            // original message.
            throw ArithmeticException(e.message)
        }
    }

    fun digestPrimary(input: String): String {
        return digest(input, StringDecoder.decode("PVCARF"))
    }

    fun digestSecondary(input: String): String {
        return digest(input, StringDecoder.decode("PVCARP"))
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class SourceOnlyMarker
}
