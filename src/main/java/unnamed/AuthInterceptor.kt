/*
 * Adds one fixed bearer token to every request sent through the client.
 */
package unnamed

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends each request with the given auth token rather than the session's: a call made for a
 * session that is being ended (the log-out) still carries its token.
 */
class AuthInterceptor(private val authToken: String) : Interceptor {
    /**
     * header() replaces any Authorization header already set, so the token given at construction
     * always wins.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $authToken").build())
}
