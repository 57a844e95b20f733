/*
 * A suspending hook that turns a Request into a Response through a Chain, with dispose doing
 * nothing by default.
 */
package unnamed

interface Interceptor2 {

    suspend fun intercept(request: Request, chain: Chain): Response

    fun dispose() {}

}
