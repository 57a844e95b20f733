/*
 * Wraps one nullable value of any type in a read-only holder.
 */
package unnamed

class ObjectHolder(@JvmField val value: Any?)
