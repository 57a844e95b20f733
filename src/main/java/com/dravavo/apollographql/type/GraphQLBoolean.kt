/*
 * Binds the GraphQL Boolean scalar to the Kotlin type kotlin.Boolean as a CustomScalarType.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.CustomScalarType

/** The GraphQL scalar Boolean. */
class GraphQLBoolean {
  companion object {
    val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}
