/*
 * Adds two headers carrying the given client name and version to each request, then passes the
 * rebuilt request down the chain and returns its response.
 */
package unnamed

import guard.crypto.StringDecoder

class ClientInfoInterceptor(clientName: String, clientVersion: String) : Interceptor2 {
  /**
   * These headers are built once per interceptor, so every request gets the same values.
   */
  private val headers = listOf(
      NameValuePair(StringDecoder.decode("PVCOFP"), clientName),
      NameValuePair(StringDecoder.decode("PVCOFY"), clientVersion),
    )
    
  override suspend fun intercept(request: ApiRequest, chain: InterceptorChain): ApiResponse {
    val newRequest = request.newBuilder().apply {
      addHeaders(headers)
    }.build()
    return chain.proceed(newRequest)
  }
}
