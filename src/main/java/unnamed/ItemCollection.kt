package unnamed

public class ItemCollection : HasType {

    /**
     * The item elements of this collection
     */
    public val items: MutableList<Item> = mutableListOf()

    /**
     * Returns the companion descriptor, so every instance reports the same object.
     */
    override val type: TypeDescriptor
        get() = Companion.type

    public companion object {
        /** Type descriptor for [ItemCollection] */
        @JvmField
        public val type: TypeDescriptor = TypeDescriptor(ItemCollection::class)
    }
}
