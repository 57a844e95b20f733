/*
 * Provides the shared Apollo ObjectType for the GraphQL object PriceSummary.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type PriceSummary. */
class PriceSummary {
  companion object {
    val type: ObjectType = ObjectType.Builder("PriceSummary").build()
  }
}
