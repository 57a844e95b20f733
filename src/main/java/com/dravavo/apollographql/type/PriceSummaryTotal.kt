/*
 * Provides one shared Apollo ObjectType for the GraphQL object PriceSummaryTotal.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type PriceSummaryTotal. */
class PriceSummaryTotal {
  companion object {
    val type: ObjectType = ObjectType.Builder("PriceSummaryTotal").build()
  }
}
