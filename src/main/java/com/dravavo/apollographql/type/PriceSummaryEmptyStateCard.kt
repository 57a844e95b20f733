/*
 * Provides one shared Apollo ObjectType naming the GraphQL object PriceSummaryEmptyStateCard.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type PriceSummaryEmptyStateCard. */
class PriceSummaryEmptyStateCard {
  companion object {
    val type: ObjectType = ObjectType.Builder("PriceSummaryEmptyStateCard").build()
  }
}
