/*
 * Subclasses IntArgumentBase, passing 0 as its constructor argument.
 */
package unnamed

class ZeroArgDefault : IntArgumentBase(0)
