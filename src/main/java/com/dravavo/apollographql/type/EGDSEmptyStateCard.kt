/*
 * Provides one shared Apollo ObjectType for the GraphQL object EGDSEmptyStateCard.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type EGDSEmptyStateCard. */
class EGDSEmptyStateCard {
  companion object {
    val type: ObjectType = ObjectType.Builder("EGDSEmptyStateCard").build()
  }
}
