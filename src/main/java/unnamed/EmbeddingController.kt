package unnamed

/**
 * Controller for embedding rules and split state callbacks.
 */
@dI1
public interface EmbeddingController {

    /**
     * Sets the embedding rules.
     * @param rules the rules to apply
     */
    public fun setRules(rules: Set<rw1>)

    /**
     * Registers the [EmbeddingCallback] that receives split state changes.
     * @param embeddingCallback the callback to register
     */
    public fun setEmbeddingCallback(embeddingCallback: EmbeddingCallback)

    /**
     * Callback for split state changes. Can be registered with [setEmbeddingCallback].
     */
    public interface EmbeddingCallback {
        /**
         * Called with the current [SplitInfo] list.
         * @param splitInfo the current split state
         */
        public fun onSplitInfoChanged(splitInfo: List<SplitInfo>)
    }
}
