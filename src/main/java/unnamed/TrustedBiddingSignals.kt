/*
 * Value type pairing a bidding URI with its key list, compared and hashed on both fields.
 */
package unnamed

import android.net.Uri

import runtime.strings.StringDecoder

/**
 * Holds a trusted bidding URI and its list of keys.
 */
public class TrustedBiddingSignals(
    public val trustedBiddingUri: Uri,
    public val trustedBiddingKeys: List<String>,
) {

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is TrustedBiddingSignals) {
            return false
        }
        // List equality compares elements in order, so the same keys in another order are unequal.
        return trustedBiddingUri == other.trustedBiddingUri && trustedBiddingKeys == other.trustedBiddingKeys
    }


    override fun hashCode(): Int {
        var result = trustedBiddingUri.hashCode()
        // The 31-based combination keeps hashCode consistent with equals over both fields.
        result = 31 * result + trustedBiddingKeys.hashCode()
        return result
    }

    override fun toString(): String {
        return StringDecoder.decode("PVCTrc") + trustedBiddingUri +
                StringDecoder.decode("PVCTrt") + trustedBiddingKeys
    }
}
