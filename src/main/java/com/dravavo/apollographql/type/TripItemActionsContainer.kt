/*
 * Builds the GraphQL object type TripItemActionsContainer once and shares it through the
 * companion.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type TripItemActionsContainer. */
class TripItemActionsContainer {
  companion object {
    val type: ObjectType = ObjectType.Builder("TripItemActionsContainer").build()
  }
}
