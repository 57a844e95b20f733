/*
 * Each value is the exact token to look for among the session's space-separated scopes.
 */
package constants

/** The scopes of a user's session (the sign-in answer's "scope", space-separated). */
enum class Scope(val value: String) {
    MANAGER("trips.arrange.view"),
    ADMIN("admin")
}
