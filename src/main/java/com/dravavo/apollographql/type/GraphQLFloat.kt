/*
 * Binds the GraphQL Float scalar to kotlin.Double, not kotlin.Float.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.CustomScalarType

/** The GraphQL scalar Float. */
class GraphQLFloat {
  companion object {
    val type: CustomScalarType = CustomScalarType("Float", "kotlin.Double")
  }
}
