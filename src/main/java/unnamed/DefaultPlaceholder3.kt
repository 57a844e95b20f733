/*
 * Declares a PlaceholderBase subclass that adds no members or overrides.
 */
package unnamed

class DefaultPlaceholder3 : PlaceholderBase() {
}
