/*
 * Binds the GraphQL Int scalar to the Kotlin type kotlin.Int.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.CustomScalarType

/** The GraphQL scalar Int. */
class GraphQLInt {
  companion object {
    val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}
