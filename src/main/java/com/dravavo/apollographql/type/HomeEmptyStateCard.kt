/*
 * Provides one shared Apollo ObjectType for the GraphQL object HomeEmptyStateCard.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type HomeEmptyStateCard. */
class HomeEmptyStateCard {
  companion object {
    val type: ObjectType = ObjectType.Builder("HomeEmptyStateCard").build()
  }
}
