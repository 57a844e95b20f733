package unnamed

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.NullableBooleanAdapter as ApolloNullableBooleanAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.nullable as apolloNullable
import com.apollographql.apollo.api.obj as apolloObj
import com.apollographql.apollo.api.present as apolloPresent

/** The GraphQL runtime's adapter builders, as the generated models call them. */
object Adapters {
    val NullableBooleanAdapter: Adapter<Boolean?> = ApolloNullableBooleanAdapter

    fun <T : Any> obj(adapter: Adapter<T>): Adapter<T> = adapter.apolloObj()

    fun <T : Any> nullable(adapter: Adapter<T>): Adapter<T?> = adapter.apolloNullable()

    fun <T> present(adapter: Adapter<T>): Adapter<Optional.Present<T>> = adapter.apolloPresent()
}
