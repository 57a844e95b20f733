/*
 * An exception that requires a non-null message and passes it to its base.
 */
package unnamed

class MessageException(override val message: String) : Exception(message)
