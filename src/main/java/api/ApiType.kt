/*
 * Each path ends with a slash, as a Retrofit base URL must.
 */
package api

/** The back end's services that the app's Retrofit clients call, each under its path of the base URL. */
enum class ApiType(val path: String) {
    CONVERSATION("helpcenter/v1/")
}
