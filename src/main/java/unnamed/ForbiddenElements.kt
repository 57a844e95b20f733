/*
 * An element filter carrying an integer bitmask of forbidden elements.
 */
package unnamed

class ForbiddenElements(@JvmField val forbiddenElementsBitmask: Int) : ElementFilter()
