package unnamed

/**
 * Context element that provides a [scale] value.
 */
@ExperimentalHover
interface CoroutineContextElement : CoroutineContextHolder.Element {

    /**
     * Key for the [CoroutineContextElement]
     */
    override val key: CoroutineContextHolder.Key<*>
        get() = Key

    /**
     * Scale value provided by this element
     */
    val scale: Float

    /**
     * Key under which a [CoroutineContextElement] is stored in a context
     */
    companion object Key : CoroutineContextHolder.Key<CoroutineContextElement>
}
