/*
 * Identity mapper that returns each event unchanged; all instances compare equal and share hash
 * code zero.
 */
package unnamed

class EventPassThrough<T : Any> : EventMapper2<T> {
    override fun transform(event: T): T = event
    override fun equals(other: Any?): Boolean = other is EventPassThrough<*>
    override fun hashCode(): Int = 0
}
