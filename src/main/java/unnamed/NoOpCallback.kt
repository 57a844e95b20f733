package unnamed

/**
 * [Callback] whose methods do nothing.
 */
internal class NoOpCallback : Callback {
    override fun onComplete() { /* no-op */ }
    override fun cancel() { /* no-op */ }

    companion object {
        /**
         * The class holds no state, so one shared instance serves every caller.
         */
        val NO_OP = NoOpCallback()
    }
}
