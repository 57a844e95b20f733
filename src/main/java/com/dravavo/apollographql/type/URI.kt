/*
 * Names the GraphQL scalar URI and maps it to the Kotlin type kotlin.Any.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.CustomScalarType

/** The GraphQL scalar URI. */
class URI {
  companion object {
    val type: CustomScalarType = CustomScalarType("URI", "kotlin.Any")
  }
}
