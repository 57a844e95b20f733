package unnamed

import android.content.Context

/**
 * Simple implementation of SdkModule that does nothing
 */
class DefaultSdkModule : SdkModule {

    /**
     * Each access returns a new default config instance.
     */
    override val config: SdkModuleConfig
        get() = SdkModuleConfig()

    /**
     * Attach and detach deliberately do nothing.
     */
    override fun onAttach(context: Context) {
    }

    override fun onDetach(context: Context) {
    }
}
