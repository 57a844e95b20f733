/*
 * Provides one shared Apollo ObjectType for the GraphQL object PriceSummaryGroup.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type PriceSummaryGroup. */
class PriceSummaryGroup {
  companion object {
    val type: ObjectType = ObjectType.Builder("PriceSummaryGroup").build()
  }
}
