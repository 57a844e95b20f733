/*
 * Declares an abstract subclass of BaseNode that adds no members.
 */
package unnamed

abstract class AbstractBaseNode : BaseNode()
