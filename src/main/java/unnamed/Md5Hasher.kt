/*
 * Computes an MD5 digest of a byte array and returns it converted through toHex. If the platform
 * lacks MD5, it logs the error to local and remote destinations and returns null instead. A fresh
 * MessageDigest is obtained on each call, so calls share no digest state.
 */
package unnamed

import crypto.text.StringDecoder
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class Md5Hasher(private val logger: AppLogger) : HashFunction {

    override fun hash(input: ByteArray): String? {
        return try {
            val digest = MessageDigest.getInstance("MD5")
            digest.update(input)
            val hashBytes = digest.digest()
            hashBytes.toHex()
        } catch (e: NoSuchAlgorithmException) {
            logger.log(
                AppLogger.Level.ERROR,
                ArrayLists.of(
                    AppLogger.Destination.LOCAL,
                    AppLogger.Destination.REMOTE
                ),
                { StringDecoder.decode("PVCdGh") },
                e
            )
            null
        }
    }

    companion object {
        private val TAG = StringDecoder.decode("PVCfEp")
    }
}
