/*
 * Sends a request through the interceptors in list order: each proceed call hands the interceptor
 * at the current index a new chain one index further on.
 */
package unnamed

import protection.strings.StringDecoder

internal class RealInterceptorChain(
  private val interceptors: List<Interceptor>,
  private val index: Int,
  private val request: Request,
) : Interceptor.Chain {

  override fun request() = request

  override fun proceed(request: Request): Response {
    if (index >= interceptors.size) throw AssertionError(StringDecoder.decode("PVCTDd"))
    // Each hop builds a fresh chain, so this chain's own index and request never change.
    val next = RealInterceptorChain(interceptors, index + 1, request)
    return interceptors[index].intercept(next)
  }
}
