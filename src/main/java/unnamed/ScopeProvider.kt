/*
 * Gives implementers a single read-only scope value of type hQ0.
 */
package unnamed

internal interface ScopeProvider {
    val scope: hQ0
}
