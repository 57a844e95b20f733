/*
 * Holds the seller, decision URI, buyers, signal sets and scoring URI of an ad selection, and
 * compares them by value. Equality and hash code use all seven fields, so two configs built from
 * equal parts are interchangeable as map keys, and toString prints each field after a label from
 * StringDecoder.
 */
package unnamed

import android.net.Uri

import crypto.StringDecoder

class AdSelectionConfig(
    val seller: AdSeller,
    val decisionLogicUri: Uri,
    val customAudienceBuyers: List<AdSeller>,
    val adSelectionSignals: AdSignals,
    val sellerSignals: AdSignals,
    val perBuyerSignals: Map<AdSeller, AdSignals>,
    val trustedScoringSignalsUri: Uri
) {
    /**
     * List fields compare element by element in order, so the same buyers in a different order are
     * not equal; the map compares its entries regardless of order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdSelectionConfig) return false
        return seller == other.seller &&
            decisionLogicUri == other.decisionLogicUri &&
            customAudienceBuyers == other.customAudienceBuyers &&
            adSelectionSignals == other.adSelectionSignals &&
            sellerSignals == other.sellerSignals &&
            perBuyerSignals == other.perBuyerSignals &&
            trustedScoringSignalsUri == other.trustedScoringSignalsUri
    }

    override fun hashCode(): Int {
        // Folds fields in with multiplier 31, in the same order as equals, so equal configs hash
        // equally; e.g. hashes 1 and 2 give 31*1+2 = 33 after two fields.
        var hash = seller.hashCode()
        hash = 31 * hash + decisionLogicUri.hashCode()
        hash = 31 * hash + customAudienceBuyers.hashCode()
        hash = 31 * hash + adSelectionSignals.hashCode()
        hash = 31 * hash + sellerSignals.hashCode()
        hash = 31 * hash + perBuyerSignals.hashCode()
        hash = 31 * hash + trustedScoringSignalsUri.hashCode()
        return hash
    }

    /**
     * Each decoded label precedes its field, which appends through its own toString.
     */
    override fun toString(): String =
        StringBuilder(StringDecoder.decode("PVCfQ8")).append(seller)
            .append(StringDecoder.decode("PVCfQe")).append(decisionLogicUri)
            .append(StringDecoder.decode("PVCfQn")).append(customAudienceBuyers)
            .append(StringDecoder.decode("PVCfQS")).append(adSelectionSignals)
            .append(StringDecoder.decode("PVCfQE")).append(sellerSignals)
            .append(StringDecoder.decode("PVCfQd")).append(perBuyerSignals)
            .append(StringDecoder.decode("PVCfQ2")).append(trustedScoringSignalsUri)
            .toString()
}
