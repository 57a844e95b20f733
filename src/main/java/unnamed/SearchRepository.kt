/*
 * Gives the search forms a GraphQL client.
 */
package unnamed

import android.content.Context
import com.apollographql.apollo.ApolloClient

/** Where the search forms' GraphQL queries go: the app's GraphQL client on the back end. */
class SearchRepository(private val context: Context) {
    enum class Endpoint { DEFAULT }

    /**
     * Builds a DialogFactory from the context on each call and returns its client.
     */
    fun createClient(endpoint: Endpoint): ApolloClient = DialogFactory(context).client()
}
