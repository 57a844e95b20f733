/*
 * Declares a single shared object that has no state and no members.
 */
package unnamed

object EmptyValue
