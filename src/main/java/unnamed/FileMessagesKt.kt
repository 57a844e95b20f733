/*
 * Builds an error message that starts with the file's toString and adds the other file and the
 * reason, each after a decoded separator, only when they are non-null.
 */
package unnamed

import java.io.File
import strings.decoding.StringDecoder

/**
 * Format file error
 */
fun File.buildFileErrorMessage(
    other: File?,
    reason: String?
): String {
    val sb = StringBuilder(toString())
    if (other != null) {
        sb.append(StringDecoder.decode("PVCkv6") + other)
    }
    if (reason != null) {
        sb.append(StringDecoder.decode("PVCkvr") + reason)
    }
    return sb.toString()
}
