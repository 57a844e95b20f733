/*
 * Adds no members of its own to ParameterizedBase, built with 0.
 */
package unnamed

class DefaultDropShadowNode : ParameterizedBase(0)
