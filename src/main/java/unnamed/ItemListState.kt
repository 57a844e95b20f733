/*
 * Wraps an ItemList in a ListState whose isLoading is always false.
 */
package unnamed

class ItemListState(
    override val items: ItemList
) : ListState {
    override val isLoading: Boolean
        get() = false

    override fun toString(): String {
        return super.toString()
    }
}
