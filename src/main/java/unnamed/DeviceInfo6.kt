package unnamed

import android.os.Build

import crypto.StringDecoder

/**
 * Supplies DeviceInfoSource values read once from Build: manufacturer plus model, a decoded
 * platform string, and SDK_INT as text.
 */
object DeviceInfo6 : DeviceInfoSource {
    override val deviceName: String = Build.MANUFACTURER + StringDecoder.decode("PVCBw0") + Build.MODEL
    override val platform: String = StringDecoder.decode("PVCBwp")
    override val sdkVersion: String = Build.VERSION.SDK_INT.toString()
}
