/*
 * Declares two mode constants and a shared ValueRange whose first bound, Float.MAX_VALUE, exceeds
 * its second.
 */
package unnamed

const val MODE_NONE = 0
const val MODE_ACTIVE = 1
val emptyRange = ValueRange<Any>(Float.MAX_VALUE, Float.MIN_VALUE, null)
