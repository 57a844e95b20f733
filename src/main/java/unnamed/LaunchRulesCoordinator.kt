/*
 * Loads launch rules from three sources (a remote URL, a cached copy found by a stored URL, and a
 * bundled asset) and hands any parsed result to LaunchRulesEngine through processRulesJson.
 * loadRemoteRules saves its URL into a settings KeyValueStore before starting the load, and
 * evaluateStoredRules reads a URL from that same store to load its cached copy. Every failure is
 * logged and reported as false, and the engine's current rules are replaced only when parsing
 * succeeds.
 */
package unnamed

import crypto.strings.StringDecoder

/**
 * This constructor lets tests supply their own RulesLoader.
 */
public class LaunchRulesCoordinator @ForTesting constructor(
    private val launchRulesEngine: LaunchRulesEngine,
    private val rulesLoader: RulesLoader,
) {
    /**
     * Null when the data store service yields no collection; both URL-based methods check it and
     * return false.
     */
    private val settingsStore: KeyValueStore? =
        ServiceProvider.holder.instance().dataStoreService().collection(StringDecoder.decode("PVCxv5"))

    /**
     * Production constructor that builds its own RulesLoader.
     */
    constructor(launchRulesEngine: LaunchRulesEngine) : this(
        launchRulesEngine,
        RulesLoader(StringDecoder.decode("PVCxv4")),
    )

    /**
     * Returns true once the URL is saved and the load is requested; the load's outcome reaches
     * only the callback, not this return value.
     */
    internal fun loadRemoteRules(url: String, extensionApi: ExtensionApi): Boolean {
        // Without a store the URL is not saved and no load is started.
        settingsStore?.setString(StringDecoder.decode("PVCxCI"), url) ?: run {
            Logger.debug(
                StringDecoder.decode("PVCxCx"),
                StringDecoder.decode("PVCxCu"),
                StringDecoder.decode("PVCxC9")
            )
            return false
        }

        rulesLoader.loadFromUrl(url) { result ->
            val status = result.status()
            val tag = StringDecoder.decode("PVCxvC")
            val source = StringDecoder.decode("PVCxvh")
            Logger.trace(tag, source, "${StringDecoder.decode("PVCxvv")}$status")

            // A skipped load is logged and ends here; any other status, failure included, goes on
            // to processRulesJson, which rejects null json.
            if (status == RulesLoadResult.Status.SKIPPED) {
                Logger.debug(
                    tag, source, StringDecoder.decode("PVCxCF") + url + StringDecoder.decode("PVCxCV")
                )
                return@loadFromUrl
            }

            Logger.trace(tag, source, StringDecoder.decode("PVCxCP"))
            processRulesJson(result.json(), extensionApi)
        }

        return true
    }

    internal fun evaluateStoredRules(extensionApi: ExtensionApi): Boolean {
        val tag = StringDecoder.decode("PVCxC8")
        val source = StringDecoder.decode("PVCxCR")
        val store = settingsStore ?: run {
            Logger.debug(tag, source, StringDecoder.decode("PVCxCe"))
            return false
        }

        val storedUrl = store.getString(StringDecoder.decode("PVCxCn"), null)
        // Null and blank both mean there is no usable URL.
        if (storedUrl.isNullOrBlank()) {
            Logger.debug(tag, source, StringDecoder.decode("PVCxCd"))
            return false
        }

        // Uses the loader's cache lookup for the stored URL.
        val result = rulesLoader.loadFromCache(storedUrl)

        if (result.status != RulesLoadResult.Status.SUCCESS) {
            Logger.debug(tag, source, "${StringDecoder.decode("PVCxCS")}${result.status}")
            return false
        }

        Logger.trace(tag, source, StringDecoder.decode("PVCxCE"))
        return processRulesJson(result.json, extensionApi)
    }

    internal fun evaluateBundledRules(api: ExtensionApi): Boolean {
        val assertName = StringDecoder.decode("PVCxCA")
        val result = rulesLoader.loadFromAsset(assertName)
        val tag = StringDecoder.decode("PVCxCB")
        val source = StringDecoder.decode("PVCxCO")

        if (result.status != RulesLoadResult.Status.SUCCESS) {
            Logger.debug(tag, source, "${StringDecoder.decode("PVCxCk")}${result.status}")
            return false
        }

        Logger.trace(tag, source, StringDecoder.decode("PVCxCH"))
        return processRulesJson(result.json, api)
    }

    /**
     * A null json and a parse that returns null both end with false before setRules, so the engine
     * keeps its previous rules.
     */
    internal fun processRulesJson(rulesJson: String?, extensionApi: ExtensionApi): Boolean {
        val tag = StringDecoder.decode("PVCxC1")
        val source = StringDecoder.decode("PVCxC3")
        val rulesJsonValue = rulesJson ?: run {
            Logger.debug(tag, source, StringDecoder.decode("PVCxCU"))
            return false
        }

        val parsedRules = RulesParser.parse(rulesJsonValue, extensionApi) ?: run {
            Logger.debug(tag, source, StringDecoder.decode("PVCxCM"))
            return false
        }

        Logger.trace(tag, source, StringDecoder.decode("PVCxCw"))
        launchRulesEngine.setRules(parsedRules)
        return true
    }

    /**
     * Log tag constants shared with other classes.
     */
    companion object {
        @JvmField
        val TAG_LAUNCH_RULES: String = StringDecoder.decode("PVCxva")

        @JvmField
        val TAG_RULES_LOADER: String = StringDecoder.decode("PVCxvm")

        @JvmField
        val TAG_EXTENSION: String = StringDecoder.decode("PVCxvi")

        @JvmField
        val TAG_CONFIG: String = StringDecoder.decode("PVCxvZ")
    }
}
