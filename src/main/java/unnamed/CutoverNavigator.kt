package unnamed

/** The flight cut-over screen as its presenter and page see it: it may also be closed. */
interface CutoverNavigator : FlightCutoverView {
    fun close()
}
