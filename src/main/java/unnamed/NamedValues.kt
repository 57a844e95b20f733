/*
 * A RawType that carries a name and an ordered list of string values.
 */
package unnamed

class NamedValues(name: String, val values: List<String>) : RawType(name)
