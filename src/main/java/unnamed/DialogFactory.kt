package unnamed

import android.content.Context
import com.apollographql.apollo.ApolloClient

/**
 * Holds the app's GraphQL client, made once on first use; it posts to "graphql" under the base URL
 * of the environment settings (the preference base_url_override of environment_settings).
 */
class DialogFactory(private val context: Context) {

    private val apolloClient: ApolloClient by lazy {
        val baseUrl = context.getSharedPreferences("environment_settings", Context.MODE_PRIVATE)
            .getString("base_url_override", null)
        checkNotNull(baseUrl) { "No base URL in environment_settings" }
        ApolloClient.Builder().serverUrl(baseUrl.trimEnd('/') + "/graphql").build()
    }

    fun client(): ApolloClient = apolloClient
}
