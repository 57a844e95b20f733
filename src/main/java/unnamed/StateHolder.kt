package unnamed

/**
 * Exposes a state together with its controller and optional progress streams.
 */
@ExperimentalHover
@StableContract
interface StateHolder {
    /**
     * The progress streams are nullable, so callers must handle a holder that exposes no progress.
     */
    val controller: TransitionController
    val isReady: Boolean
    val state: HolderState

    val progressState: ValueHolder<Float>?

    val progressFlow: ValueStream<Float>?
}
