/*
 * Builds the Apollo client lazily from a stored base URL. An interceptor puts the primary zone's
 * bearer token on each request as it is sent.
 */
package unnamed

import android.content.Context
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.http.HttpRequest
import com.apollographql.apollo.api.http.HttpResponse
import com.apollographql.apollo.network.http.HttpInterceptor
import com.apollographql.apollo.network.http.HttpInterceptorChain
import com.dravavo.app.manager.DravavoApplication

/**
 * Holds the app's GraphQL client, made once on first use; it posts to "graphql" under the base URL
 * of the environment settings (the preference base_url_override of environment_settings), with
 * the signed-in user's token, read per request as the app's REST clients do.
 */
class DialogFactory(private val context: Context) {

    private val apolloClient: ApolloClient by lazy {
        val baseUrl = context.getSharedPreferences("environment_settings", Context.MODE_PRIVATE)
            .getString("base_url_override", null)
        // With no stored base URL, the first call to client() throws IllegalStateException.
        // Because lazy keeps no value after a failure, the next call tries again.
        checkNotNull(baseUrl) { "No base URL in environment_settings" }
        // trimEnd drops trailing slashes, so a base URL ending in "api/" or in "api" both give
        // ".../api/graphql".
        ApolloClient.Builder().serverUrl(baseUrl.trimEnd('/') + "/graphql").addHttpInterceptor(SessionToken()).build()
    }

    fun client(): ApolloClient = apolloClient

    private inner class SessionToken : HttpInterceptor {
        override suspend fun intercept(request: HttpRequest, chain: HttpInterceptorChain): HttpResponse {
            val token = DravavoApplication.getComponent(context).authManager.getToken(Zone.PRIMARY)
            // The token is read on every request, so a later login or logout takes effect without
            // rebuilding the client. With no token, the request goes out unchanged.
            return chain.proceed(if (token == null) request else request.newBuilder().addHeader("Authorization", "Bearer $token").build())
        }
    }
}
