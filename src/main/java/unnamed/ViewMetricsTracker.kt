/*
 * For each record that has entries, updates the map stored under record.key in a feature context.
 * It sets a flag there and adds the entry count to a running Long total.
 */
package unnamed

import crypto.StringDecoder

class ViewMetricsTracker(
    private val featureSdkCore: SdkCore
) : RecordCallback {

    override fun onRecord(record: FeatureRecord) {
        val recordsCount = record.entries.size
        if (recordsCount > 0) {
            featureSdkCore.updateFeatureContext(StringDecoder.decode("PVCuOm"), false) { datastorePair ->
                val viewMetadata = (datastorePair[record.key] as? MutableMap<String, Any?>) ?: mutableMapOf()
                viewMetadata[StringDecoder.decode("PVCe9J")] = true
                viewMetadata.addRecordsCount(recordsCount)
                datastorePair[record.key] = viewMetadata
            }
        }
    }

    private fun MutableMap<String, Any?>.addRecordsCount(recordsCount: Int) {
        val key = StringDecoder.decode("PVCuOi")
        // A missing or non-Long value counts as 0. For example, a stored 3L plus 2 entries gives
        // 5L.
        this[key] = ((this[key] as? Long) ?: 0L) + recordsCount
    }

    companion object {
        @JvmField
        val viewNameKey = StringDecoder.decode("PVCuOQ")
        @JvmField
        val recordsCountKey = StringDecoder.decode("PVCuOz")
    }
}
