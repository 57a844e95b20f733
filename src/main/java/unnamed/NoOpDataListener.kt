package unnamed

/**
 * Implementation of a [DataListener] that does nothing when the data changes.
 */
class NoOpDataListener : DataListener {
    /**
     * Always null, so callers see no current data.
     */
    override fun getCurrentData(): DataItem? {
        return null
    }

    /**
     * Changes are ignored.
     */
    override fun onDataAdded(data: DataItem): Unit =
        Unit

    override fun onDataRemoved(data: DataItem): Unit =
        Unit

    override fun onStop(): Unit =
        Unit
}
