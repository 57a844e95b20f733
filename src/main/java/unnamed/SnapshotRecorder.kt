/*
 * Holds an optional current snapshot queue item and sends release and close to it and flush to the
 * handler. Item calls do nothing while no item is set.
 */
package unnamed

import com.datadog.android.sessionreplay.internal.async.SnapshotRecordedDataQueueItem

internal data class SnapshotRecorder(
    val recordedDataQueueHandler: RecordedDataQueueHandler
) {

    var currentItem: SnapshotRecordedDataQueueItem? = null

    fun releaseItem() {
        currentItem?.e()
    }

    fun closeItem() {
        currentItem?.i()
    }

    fun flush() {
        recordedDataQueueHandler.b()
    }
}
