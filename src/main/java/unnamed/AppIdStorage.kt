package unnamed

import pO6qW1.n2Q3F1.xDj3n4

/**
 * Stores and retrieves the App ID in local preferences, falling back to the
 * value from the config.
 */
class AppIdStorage {

    companion object {
        private val TAG = xDj3n4.tt2kM4("PVCHXP")
    }

    /**
     * Get the App ID from config
     * @return The App ID, or null if not available
     */
    fun getConfigAppId(): String? {
        val appId = ServiceLocator.instance().config().getString(xDj3n4.tt2kM4("PVCHXA"))

        return appId
    }

    /**
     * Null both when nothing is stored and when the preference store could not be opened.
     */
    fun getStoredAppId(): String? {
        return preferences?.getString(xDj3n4.tt2kM4("PVCHXO"), null)
    }

    /**
     * Opened once per instance; when this is null, every read returns null and every write or
     * remove is skipped.
     */
    private val preferences: PreferenceStore? =
        ServiceLocator
            .instance()
            .preferences()
            .open(xDj3n4.tt2kM4("PVCHXY"))

    /**
     * Returns the stored App ID. When none is stored, the App ID from the
     * config is returned and saved to local storage.
     */
    fun getOrCacheAppId(): String? {
        // A stored value always wins; the config is read only when nothing is stored.
        var appId = getStoredAppId()
        val logMethod = xDj3n4.tt2kM4("PVCHXB")
        val logTag = xDj3n4.tt2kM4("PVCHXk")
        if (appId != null) {
            DebugLogger.e(
                logTag,
                logMethod,
                xDj3n4.tt2kM4("PVCHXH"),
            )
        }

        if (appId == null) {
            appId = getConfigAppId()
            if (appId != null) {
                DebugLogger.e(
                    logTag,
                    logMethod,
                    xDj3n4.tt2kM4("PVCHXT"),
                )
                // A blank config value is returned but not saved, so it is read from the config
                // again on the next call.
                saveAppId(appId)
            }
        }

        return appId
    }

    fun clearAppId() {
        DebugLogger.e(
            xDj3n4.tt2kM4("PVCHXR"),
            xDj3n4.tt2kM4("PVCHX8"),
            xDj3n4.tt2kM4("PVCHXe"),
            *arrayOf<Any>(),
        )
        preferences?.remove(xDj3n4.tt2kM4("PVCHXn"))
    }

    fun saveAppId(appId: String) {
        // The parameter is non-null, so this only rejects empty or whitespace-only IDs.
        if (appId.isNullOrBlank()) {
            DebugLogger.e(
                xDj3n4.tt2kM4("PVCHXE"),
                xDj3n4.tt2kM4("PVCHXd"),
                xDj3n4.tt2kM4("PVCHX2"),
                *arrayOf<Any>(),
            )
            return
        }

        preferences?.putString(xDj3n4.tt2kM4("PVCHXf"), appId)
    }
}
