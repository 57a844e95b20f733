/*
 * A BasePlaceholder subclass that passes 0 to its base constructor and adds nothing.
 */
package unnamed

class DefaultPlaceholder2 : BasePlaceholder(0)
