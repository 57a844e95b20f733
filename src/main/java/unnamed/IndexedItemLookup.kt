package unnamed

class IndexedItemLookup(
    private val transform: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Any?, Any?> {

    override fun invoke(index: Any?): Any? {
        // A non-Number index throws ClassCastException; an index outside items throws
        // IndexOutOfBoundsException.
        return itemAt((index as Number).toInt())
    }

    private fun itemAt(index: Int): Any? {
        return transform.invoke(items[index])
    }
}
