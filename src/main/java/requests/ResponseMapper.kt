/*
 * Adapts a Kotlin lambda to RxJava's Function so that operators such as map can take it.
 */
package requests

import io.reactivex.functions.Function

/** Hands a call's answer on to the Kotlin function that makes the next call of it. */
class ResponseMapper<T : Any, R : Any>(private val next: (T) -> R) : Function<T, R> {
    override fun apply(value: T): R = next(value)
}
