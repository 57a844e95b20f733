/*
 * Binds the GraphQL String scalar to the Kotlin type kotlin.String.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.CustomScalarType

/** The GraphQL scalar String. */
class GraphQLString {
  companion object {
    val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}
