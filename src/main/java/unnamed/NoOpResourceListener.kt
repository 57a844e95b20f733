package unnamed

import android.app.Activity

/**
 * Implementation of a [ResourceSink] that does nothing with the resources.
 */
class NoOpResourceListener : ResourceSink {

    /**
     * The queue is dropped, so resources passed to addResource are never queued.
     */
    override fun setResourceQueue(
        resourceQueue: ResourceQueue
    ): Unit = Unit

    override fun addResource(
        identifier: String,
        resourceData: ByteArray,
        mimeType: String?
    ): Unit = Unit

    /**
     * No activity is ever reported.
     */
    override fun getActivity(): Activity? = null
}
