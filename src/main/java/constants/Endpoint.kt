/*
 * A single constant, WEB, with no fields beyond its name and ordinal.
 */
package constants

/** The back end's endpoints that the navigation opens pages of. */
enum class Endpoint {
    WEB
}
