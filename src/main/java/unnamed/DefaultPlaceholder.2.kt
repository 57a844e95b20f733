/*
 * Declares DefaultPlaceholder as a BasePlaceholder subclass that adds no members.
 */
package unnamed

internal class DefaultPlaceholder : BasePlaceholder()
