/*
 * An SDK feature whose uploader follows the lifecycle. onInitialize installs an SdkUploader and
 * sets started to true, and onStop puts back a NoopUploader and clears started. Requests are built
 * with the optional custom endpoint URL, and storage uses the default configuration with the item
 * and batch limits raised.
 */
package unnamed

import android.content.Context
import strings.crypto.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

internal class UploadFeature(
    private val sdkCore: InternalSdkCore,
    customEndpointUrl: String?,
) : Feature {

    internal var uploader: Uploader = NoopUploader()

    override val name: String = StringDecoder.decode("PVCP34")
    /**
     * Changes to this AtomicBoolean made in the lifecycle callbacks are visible to readers on
     * other threads.
     */
    internal val started = AtomicBoolean(false)

    override val requestFactory: RequestFactory = UploadRequestFactory(customEndpointUrl, sdkCore.internalLogger)
    override val storageConfiguration: FeatureStorageConfiguration = STORAGE_CONFIGURATION

    override fun onInitialize(appContext: Context) {
        uploader = SdkUploader(sdkCore)
        started.set(true)
    }

    override fun onStop() {
        uploader = NoopUploader()
        started.set(false)
    }

    companion object {
        // Single items and whole batches may each take up to 10 MB.
        val STORAGE_CONFIGURATION: FeatureStorageConfiguration =
            FeatureStorageConfiguration.DEFAULT.copy(maxItemSize = 10485760L, maxBatchSize = 10485760L)
    }
}
