@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import crypto.strings.StringDecoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.internal.InlineOnly

/**
 * The value returned by a suspending function that has suspended.
 */
@SinceKotlin("1.3")
public val COROUTINE_SUSPENDED: Any
    get() = CoroutineSingletons.COROUTINE_SUSPENDED

/**
 * Its body is never meant to run; calling it directly throws.
 */
@SinceKotlin("1.3")
@InlineOnly
public suspend inline fun <T> createCoroutineUnintercepted(block: (Continuation<T>) -> Any?): T =
    throw NotImplementedError(StringDecoder.decode("PVC9KU"))
