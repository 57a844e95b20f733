/*
 * Defaults are held as text, so flags read as "true" or "false" and numeric settings must be
 * parsed by whoever reads them.
 */
package constants

/**
 * The remote configuration's switches and values that the navigation reads, each with its key in
 * the configuration's answer and the value used when the configuration has none.
 */
enum class Feature(val key: String, val defaultValue: String) {
    MULTI_ACCOUNT("multiAccount", "false"),
    ADD_ACCOUNT("addAccount", "false"),
    MANAGER_MENU("managerMenu", "true"),
    EXTRA_MENU_ITEM("extraMenuItem", ""),
    LATEST_APP_VERSION("latestAppVersion", "100500")
}
