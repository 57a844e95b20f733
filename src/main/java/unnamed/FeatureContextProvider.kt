package unnamed

/**
 * Takes a set, so duplicate keys collapse before they are resolved.
 */
public interface FeatureContextProvider {
    /**
     * Resolves a [SessionScope] for the given set of feature context keys.
     */
    public fun resolveContexts(withFeatureContexts: Set<String>): SessionScope
}
