/*
 * BasePlaceholder subclass that passes 0 to its superclass constructor and adds nothing.
 */
package unnamed

public class DefaultPlaceholder : BasePlaceholder(0)
