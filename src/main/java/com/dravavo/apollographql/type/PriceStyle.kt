/*
 * Provides the shared Apollo ObjectType for the GraphQL object PriceStyle.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type PriceStyle. */
class PriceStyle {
  companion object {
    val type: ObjectType = ObjectType.Builder("PriceStyle").build()
  }
}
