package unnamed

class IndexedItemLookup(
    private val transform: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // A non-Number p1 throws ClassCastException; an index outside items throws
        // IndexOutOfBoundsException.
        return itemAt((p1 as Number).toInt())
    }

    private fun itemAt(index: Int): Any? {
        return transform.invoke(items[index])
    }
}
