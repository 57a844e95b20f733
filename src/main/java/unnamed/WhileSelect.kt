/*
 * Runs select rounds, each with a fresh builder on the current coroutine context, until one yields
 * false.
 */
package unnamed

import kotlin.coroutines.coroutineContext

@ExperimentalApi
public suspend inline fun whileSelect(builder: SelectBuilder<Boolean>.() -> Unit) {
    do {
        val selectBuilder = SelectBuilderImpl<Boolean>(coroutineContext)
        builder(selectBuilder)
    } while (selectBuilder.select())
}
