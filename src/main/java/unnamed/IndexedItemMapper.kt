package unnamed

class IndexedItemMapper(
    private val transform: Function1<Any?, Any?>,
    private val items: List<Any?>,
) : Function1<Any?, Any?> {

    /**
     * Throws ClassCastException unless index is a Number; fractional values truncate, so 2.9 reads
     * item 2.
     */
    override fun invoke(index: Any?): Any? = itemAt((index as Number).toInt())

    private fun itemAt(index: Int): Any? {
        return transform.invoke(items[index])
    }
}
