package unnamed

import android.content.Context

/** Implementation that does nothing on either call. */
class SdkInitializer : oE6 {

    /**
     * Both calls return immediately, so a null context is accepted here.
     */
    override fun a(context: Context?) {
    }

    override fun b(sdkCore: v95, context: Context) {
    }

}
