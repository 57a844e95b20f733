package unnamed

import android.net.Uri
import strings.crypto.StringDecoder

/**
 * Holds a render [Uri] together with its associated metadata.
 */
data class RenderPayload(
    val renderUri: Uri,
    val metadata: String
) {
    /**
     * Replaces the generated data-class toString, placing renderUri and metadata between decoded
     * literals.
     */
    override fun toString(): String =
        "${StringDecoder.decode("PVCdEG")}$renderUri${StringDecoder.decode("PVCdEy")}$metadata'"
}
