package unnamed

class IndexedItemMapper(
    private val transform: Function1<Any?, Any?>,
    private val items: List<Any?>,
) : Function1<Any?, Any?> {

    /**
     * Throws ClassCastException unless p1 is a Number; fractional values truncate, so 2.9 reads
     * item 2.
     */
    override fun invoke(p1: Any?): Any? = itemAt((p1 as Number).toInt())

    private fun itemAt(index: Int): Any? {
        return transform.invoke(items[index])
    }
}
