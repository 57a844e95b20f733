/*
 * Serializes each incoming record as UTF-8 bytes and writes it as a raw batch event through a
 * feature looked up on sdkCore. If that feature is absent, the record is dropped silently. The
 * callback fires only when the writer reports a successful write.
 */
package unnamed

import security.crypto.StringDecoder

internal class SdkRecordSender(
    private val sdkCore: SdkCore,
    private val recordCallback: RecordCallback
) : RecordSink {
    override fun onRecord(record: FeatureRecord) {
        val nrmFeature = sdkCore.getFeature(StringDecoder.decode("PVCnMZ")) ?: return
        nrmFeature.withWriteContext { _, writeScope ->
            writeScope { writer ->
                val serializedRecord = record.serialize().toByteArray(Charsets.UTF_8)
                val rawEvent = RawBatchEvent(serializedRecord)
                // Holding a lock on this sender during each write and its callback handles
                // concurrent records one at a time.
                synchronized(this) {
                    if (writer.write(rawEvent, null, EventType.DEFAULT)) {
                        notifyRecordWritten(record)
                    }
                }
            }
        }
    }

    private fun notifyRecordWritten(record: FeatureRecord) {
        recordCallback.onRecordWritten(record)
    }
}
