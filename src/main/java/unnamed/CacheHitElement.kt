/*
 * A context element carrying one boolean, stored and found under its companion Key.
 */
package unnamed

public class CacheHitElement(
    private val hit: Boolean,
) : ElementContext.Element {
    public val isHit: Boolean
        get() = hit

    public override val key: ElementContext.Key<*>
        get() = Key

    public companion object Key : ElementContext.Key<CacheHitElement>
}
