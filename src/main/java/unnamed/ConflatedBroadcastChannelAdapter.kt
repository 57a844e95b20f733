/*
 * Wraps a BroadcastingChannelImpl built with capacity -1 and delegates the BroadcastingChannel
 * interface to it, adding readers for the latest element. The constructor that takes a value sends
 * it straight away, so value has something to return. The class is deprecated at error level, so
 * Kotlin code cannot call it.
 */
package unnamed

@Deprecated(
    "ConflatedBroadcastChannel is deprecated in the favour of SharedFlow and is no longer supported",
    level = DeprecationLevel.ERROR
)
@ObsoleteApi
@Suppress("KDocMissingDocumentation", "DEPRECATION_ERROR")
class ConflatedBroadcastChannelAdapter<E> private constructor(
    private val broadcast: BroadcastingChannelImpl<E>
) : BroadcastingChannel<E> by broadcast {

    constructor() : this(BroadcastingChannelImpl(-1))

    constructor(value: E) : this() {
        // The result of trySendElement is ignored.
        trySendElement(value)
    }

    /**
     * Both readers ask the wrapped channel for its latest element; valueOrNull is the nullable
     * form.
     */
    val value: E
        get() = broadcast.latestValue()

    val valueOrNull: E?
        get() = broadcast.latestValueOrNull()

    @Deprecated(
        "Deprecated in the favour of 'trySend' method",
        ReplaceWith("trySend(element).isSuccess"),
        level = DeprecationLevel.ERROR
    )
    override fun offer(element: E): Boolean = broadcast.offer(element)

    /**
     * Hidden from source, kept only so compiled callers still link; it forwards the cause to
     * cancelImpl.
     */
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Binary compatibility only")
    override fun cancelWithThrowable(cause: Throwable?): Boolean = broadcast.cancelImpl(cause)
}
