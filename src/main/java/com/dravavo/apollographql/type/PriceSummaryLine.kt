/*
 * Provides one shared Apollo ObjectType for the GraphQL object PriceSummaryLine.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type PriceSummaryLine. */
class PriceSummaryLine {
  companion object {
    val type: ObjectType = ObjectType.Builder("PriceSummaryLine").build()
  }
}
