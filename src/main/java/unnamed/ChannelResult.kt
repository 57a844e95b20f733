package unnamed

import crypto.strings.StringDecoder
import kotlin.jvm.JvmInline

/**
 * A holder of an operation result: either a successful value, or a failure that may be
 * closed with an optional cause.
 *
 * The success result could be [retrieved][getOrNull], while the failure result cannot.
 */
@JvmInline
public value class ChannelResult<out T>
/**
 * PublishedApi lets public inline code call this internal constructor.
 */
@PublishedApi
internal constructor(
    private val holder: Any?,
) {
    /**
     * `true` if this instance represents a successful operation, `false` if failed or closed.
     */
    public val isSuccess: Boolean get() = holder !is Base

    /**
     * `true` if this instance represents a failed operation, closed ones included.
     */
    public val isFailure: Boolean get() = holder is Base

    /**
     * `true` if this instance represents a closed operation. Such a result is also a failure.
     */
    public val isClosed: Boolean get() = holder is Failure

    /**
     * Returns result of the successful operation or `null` if it was closed or failed.
     */
    public fun getOrNull(): T? =
        if (holder is Base) null else holder as T

    /**
     * Returns result of the successful operation. Otherwise throws the cause of a closed
     * result, or an [IllegalStateException] if there is none.
     */
    public fun getOrThrow(): T {
        // Any holder that is not a Base, null included, is a success value.
        if (holder !is Base) return holder as T
        // The shared closed() instance is a plain Base, not a Failure, so it throws here without
        // any cause.
        if (holder !is Failure) throw IllegalStateException(StringDecoder.decode("PVCHZV"))
        val cause = holder.cause
        // A Failure rethrows its cause; a null cause falls through to the last throw.
        if (cause != null) throw cause
        throw IllegalStateException(StringDecoder.decode("PVCHZF"))
    }

    /**
     * Returns the cause held by a closed result, or `null` otherwise.
     */
    public fun exceptionOrNull(): Throwable? =
        (holder as? Failure)?.cause

    /**
     * Returns a string representation of the object.
     */
    public override fun toString(): String =
        when (holder) {
            is Failure -> holder.toString()
            else -> StringDecoder.decode("PVCHZP") + holder + ")"
        }

    internal open class Base {
        override fun toString(): String = StringDecoder.decode("PVCBIw")
    }

    internal class Failure(@JvmField val cause: Throwable?) : Base() {
        /**
         * Two Failures are equal when their causes are equal; a plain Base compares by identity.
         */
        override fun equals(other: Any?): Boolean = other is Failure && cause == other.cause
        /**
         * hashCode on the nullable cause resolves to Kotlin's extension, giving 0 for null.
         */
        override fun hashCode(): Int = cause.hashCode()
        override fun toString(): String = StringDecoder.decode("PVC8OG") + cause + ")"
    }

    public companion object {
        /**
         * Returns an instance that represents a successful operation with the given [value].
         * Such instance can be later retrieved using [getOrNull].
         */
        public fun <T> success(value: T): ChannelResult<T> =
            ChannelResult(value)

        /**
         * Returns the shared instance without a cause, for which [isFailure] is `true`.
         */
        public fun <E> closed(): ChannelResult<E> =
            ChannelResult(Closed)

        /**
         * Returns an instance holding the given [throwable], for which [isClosed] is `true`.
         * The throwable can be later retrieved using [exceptionOrNull].
         */
        public fun <E> failure(throwable: Throwable?): ChannelResult<E> =
            ChannelResult(Failure(throwable))

        /**
         * One shared instance for every closed() call: isFailure is true but isClosed is false,
         * since it is not a Failure.
         */
        private val Closed: Base = Base()
    }
}
