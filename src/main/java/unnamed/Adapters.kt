package unnamed

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter as ApolloAny
import com.apollographql.apollo.api.ApolloOptionalStringAdapter
import com.apollographql.apollo.api.BooleanAdapter as ApolloBoolean
import com.apollographql.apollo.api.DoubleAdapter as ApolloDouble
import com.apollographql.apollo.api.IntAdapter as ApolloInt
import com.apollographql.apollo.api.NullableBooleanAdapter as ApolloNullableBoolean
import com.apollographql.apollo.api.NullableIntAdapter as ApolloNullableInt
import com.apollographql.apollo.api.NullableStringAdapter as ApolloNullableString
import com.apollographql.apollo.api.StringAdapter as ApolloString
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.list as apolloList
import com.apollographql.apollo.api.nullable as apolloNullable
import com.apollographql.apollo.api.obj as apolloObj
import com.apollographql.apollo.api.present as apolloPresent

/** The GraphQL runtime's adapters and adapter builders, under the names the generated models call them. */
object Adapters {
    @JvmField val StringAdapter: Adapter<String> = ApolloString
    @JvmField val stringAdapter: Adapter<String> = ApolloString
    @JvmField val string: Adapter<String> = ApolloString
    @JvmField val IntAdapter: Adapter<Int> = ApolloInt
    @JvmField val intAdapter: Adapter<Int> = ApolloInt
    @JvmField val int: Adapter<Int> = ApolloInt
    @JvmField val BooleanAdapter: Adapter<Boolean> = ApolloBoolean
    @JvmField val booleanAdapter: Adapter<Boolean> = ApolloBoolean
    @JvmField val doubleAdapter: Adapter<Double> = ApolloDouble
    @JvmField val AnyAdapter: Adapter<Any> = ApolloAny
    @JvmField val NullableStringAdapter: Adapter<String?> = ApolloNullableString
    @JvmField val nullableStringAdapter: Adapter<String?> = ApolloNullableString
    @JvmField val nullableString: Adapter<String?> = ApolloNullableString
    @JvmField val NullableIntAdapter: Adapter<Int?> = ApolloNullableInt
    @JvmField val NullableBooleanAdapter: Adapter<Boolean?> = ApolloNullableBoolean
    @JvmField val optionalStringAdapter = ApolloOptionalStringAdapter

    fun <T> obj(adapter: Adapter<T>, buffered: Boolean = false): Adapter<T> = adapter.apolloObj(buffered)

    fun <T> objectAdapter(adapter: Adapter<T>, buffered: Boolean = false): Adapter<T> = adapter.apolloObj(buffered)

    fun <T> fragment(adapter: Adapter<T>, buffered: Boolean = false): Adapter<T> = adapter.apolloObj(buffered)

    fun <T> adapterOf(adapter: Adapter<T>, buffered: Boolean = false): Adapter<T> = adapter.apolloObj(buffered)

    fun <T> nonNull(adapter: Adapter<T>, buffered: Boolean = false): Adapter<T> = adapter.apolloObj(buffered)

    fun <T> optional(adapter: Adapter<T>, buffered: Boolean = false): Adapter<T> = adapter.apolloObj(buffered)

    fun <T : Any> nullable(adapter: Adapter<T>): Adapter<T?> = adapter.apolloNullable()

    fun <T : Any> Nullable(adapter: Adapter<T>): Adapter<T?> = adapter.apolloNullable()

    fun <T : Any> OptionalNullable(adapter: Adapter<T>): Adapter<T?> = adapter.apolloNullable()

    fun <T> list(adapter: Adapter<T>): Adapter<List<T>> = adapter.apolloList()

    fun <T> present(adapter: Adapter<T>): Adapter<Optional.Present<T>> = adapter.apolloPresent()
}
