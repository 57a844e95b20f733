/*
 * Names the GraphQL scalar URL and maps it to the Kotlin type kotlin.Any.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.CustomScalarType

/** The GraphQL scalar URL. */
class URL {
  companion object {
    val type: CustomScalarType = CustomScalarType("URL", "kotlin.Any")
  }
}
