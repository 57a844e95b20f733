package unnamed

import java.util.concurrent.atomic.AtomicReference

/**
 * Holds a reference to an SDK instance.
 * @param sdkInstanceName The name of the SDK instance to keep a reference to.
 * @param onSdkInstanceCaptured Invoked when an instance matching sdkInstance name is found.
 */
internal class SdkInstanceHolder @JvmOverloads constructor(
    val sdkInstanceName: String? = null,
    val onSdkInstanceCaptured: (SdkCore) -> Unit = {}
) {

    private val instance = AtomicReference<SdkCore?>(null)

    fun getCachedInstance(): SdkCore? {
        val instance = instance.get() ?: return getOrCreateInstance()
        // Only an InternalSdkCore can report disabled. Other core types stay cached.
        val enabled = (instance as? InternalSdkCore)?.isEnabled()
        if (enabled == false) {
            // compareAndSet leaves alone any instance another thread stored meanwhile.
            this.instance.compareAndSet(instance, null)
            return null
        }
        return instance
    }

    private fun getOrCreateInstance(): SdkCore? {
        // The lock and second check keep racing callers from each fetching the core and invoking
        // onSdkInstanceCaptured.
        synchronized(instance) {
            val localInstance = this.instance.get()
            return if (localInstance != null) {
                localInstance
            } else if (SdkCoreProvider.isInstanceAvailable(sdkInstanceName)) {
                val interceptedInstance = SdkCoreProvider.getInstance(sdkInstanceName)
                this.instance.set(interceptedInstance)
                onSdkInstanceCaptured(interceptedInstance)
                interceptedInstance
            } else {
                null
            }
        }
    }
}
