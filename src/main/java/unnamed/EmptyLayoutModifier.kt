/*
 * Subclass of LayoutModifierBase that adds nothing and passes 0 to the base constructor.
 */
package unnamed

class EmptyLayoutModifier : LayoutModifierBase(0)
