/*
 * Declares a suspending hook that gets a request and the next handler, and returns an untyped
 * result.
 */
package unnamed

@ExperimentalApi6
interface RequestInterceptor {
    suspend fun intercept(
        request: Request3,
        nextHandler: Handler2,
    ): Any?
}
