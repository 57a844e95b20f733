package unnamed

import com.datadog.android.sessionreplay.internal.async.ResourceRecordedDataQueueItem
import com.datadog.android.sessionreplay.internal.async.SnapshotRecordedDataQueueItem
import com.datadog.android.sessionreplay.internal.async.TouchEventRecordedDataQueueItem

/**
 * Each create method may return null instead of an item, so callers must check the result before
 * using it.
 */
internal interface RecordedDataQueue {

    /**
     * Creates a [SnapshotRecordedDataQueueItem] with the given parameters and returns it.
     * @param systemInformation the system information for this snapshot item
     */
    fun createSnapshotItem(
        systemInformation: SystemInformation
    ): SnapshotRecordedDataQueueItem?

    /**
     * Creates a [TouchEventRecordedDataQueueItem] with the given parameters and returns it.
     * @param pointerInteractions the pointer interactions for this touch event item
     */
    fun createTouchItem(
        pointerInteractions: List<ReplaySegment.PointerInteraction>
    ): TouchEventRecordedDataQueueItem?

    /**
     * Creates a [ResourceRecordedDataQueueItem] with the given parameters and returns it.
     * @param identifier the identifier of this resource item
     * @param resourceData resource data for this resource item
     * @param mimeType mime type for this resource item
     */
    fun createResourceItem(
        identifier: String,
        resourceData: ByteArray,
        mimeType: String? = null
    ): ResourceRecordedDataQueueItem?

    fun flush()

    fun clear()
}
