package unnamed

/**
 * Callers must opt in to ExperimentalHover. configure runs with ConfigScope as its receiver.
 */
@ExperimentalHover
public interface ScopeConfigurer {
    /**
     * Configures the receiving [ConfigScope].
     */
    public fun ConfigScope.configure()
}
