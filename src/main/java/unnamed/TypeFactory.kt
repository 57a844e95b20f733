/*
 * Builds a new Apollo ObjectType for a type name on each call.
 */
package unnamed

import com.apollographql.apollo.api.ObjectType

/** Makes the GraphQL object type of a name. */
object TypeFactory {
    fun of(name: String): ObjectType = ObjectType.Builder(name).build()
}
