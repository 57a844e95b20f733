/*
 * Accepts resources as an identifier, bytes and an optional MIME type; exposes a nullable Activity
 * and takes a ResourceQueue.
 */
package unnamed

import android.app.Activity

@HostApi
interface ResourceSink {
    fun addResource(identifier: String, resourceData: ByteArray, mimeType: String? = null)
    val activity: Activity?
    fun setResourceQueue(resourceQueue: ResourceQueue)
}
