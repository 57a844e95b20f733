/*
 * Subclasses RawType, passing the name straight to its constructor.
 */
package unnamed

class NamedFailure(name: String): RawType(name)
