package unnamed

import obfuscation.strings.StringDecoder

object GuardedDispatcher : IoDispatcher() {
    // The block is never run here; only the guard in the context is marked
    override fun dispatch(context: CoroutineContextHolder, block: Runnable) {
        val guardedJob = context.get(DispatchGuard.Key)
        // Without a DispatchGuard in the context, this throws instead of silently dropping the
        // block.
        if (guardedJob == null) {
            throw UnsupportedOperationException(StringDecoder.decode("PVCAre"))
        }
        guardedJob.guard = true
    }

    /**
     * This always throws; this dispatcher offers no limited views.
     */
    override fun limitedParallelism(parallelism: Int, name: String?): IoDispatcher {
        throw UnsupportedOperationException(StringDecoder.decode("PVCArn"))
    }

    override fun toString(): String {
        return StringDecoder.decode("PVCArS")
    }
}
