package unnamed

import android.content.Context

/**
 * Encapsulates information about the device on which it is running.
 */
class DeviceInfo(
    context: Context,
) : UserAgentProvider, PlatformProvider, CapabilitiesProvider {
    /**
     * Shared per context through its own getInstance, so all device info readers see the same
     * values.
     */
    private val sdkInfo = SdkInfoProvider.getInstance(context)
    /**
     * Fixed values that do not depend on the running app.
     */
    private val constants = DeviceConstants

    /**
     * The name of the application.
     */
    override val appName: String = context.applicationInfo.loadLabel(context.packageManager).toString()

    /**
     * The user agent string.
     */
    override val userAgent: String
        get() = sdkInfo.userAgent

    /**
     * Read on each access rather than cached here.
     */
    override val appVersion: String
        get() = sdkInfo.appVersion

    override val sdkName: String
        get() = sdkInfo.sdkName

    /**
     * The calling application platform. Will always report [DeviceConstants.PLATFORM].
     */
    override val platform: String
        get() = constants.PLATFORM

    /**
     * The capabilities version supported. Will always report [DeviceConstants.CAPABILITIES_VERSION].
     */
    override val capabilitiesVersion: String
        get() = constants.CAPABILITIES_VERSION

    /**
     * The ID of the current active device.
     */
    override val deviceId: String
        get() = sdkInfo.deviceId

    /**
     * Holds the shared DeviceInfo instance.
     */
    companion object : SingletonHolder<DeviceInfo, Context>(::DeviceInfo)
}
