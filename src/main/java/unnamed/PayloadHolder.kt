/*
 * Mutable holder of an optional StringPair. Every instance reports the same companion
 * TypeDescriptor as its type.
 */
package unnamed

class PayloadHolder : Typed2 {
    var payload: StringPair? = null

    override val type: TypeDescriptor
        get() = descriptor

    companion object {
        @JvmField
        val descriptor: TypeDescriptor = TypeDescriptor(PayloadHolder::class)
    }
}
