/*
 * Builds a linked run of Node objects from a singly linked chain of builders: append walks to the
 * tail and returns the head for chaining, while build recurses down the chain so each created node
 * gets the next builder's result as its next.
 */
package unnamed

public abstract class ChainedBuilder {
    @JvmField
    public var next: ChainedBuilder? = null
    public abstract fun create(): Node
    // Attaches the factory after the last builder of the chain
    public fun append(factory: ChainedBuilder): ChainedBuilder {
        var next = this.next
        var vv = this
        while (next != null) {
            vv = next
            next = next.next
        }
        vv.next = factory
        return this
    }

    public fun build(): Node {
        var nextBuilder = next
        if (nextBuilder == null) {
            return create()
        }
        var uv = create()
        uv.setNext(nextBuilder.build())
        return uv
    }
}
