package unnamed

/**
 * Distinct marker objects, told apart by identity.
 */
public object SentinelHolder4 {
    /**
     * Each is a distinct Any instance, equal only to itself.
     */
    public val NoValue: Any = Any()

    public val Uninitialized: Any = Any()
    public val Pending: Any = Any()
    public val Unavailable: Any = Any()
    public val Stale: Any = Any()
}
