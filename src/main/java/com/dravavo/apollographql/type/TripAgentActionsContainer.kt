/*
 * Builds the GraphQL object type TripAgentActionsContainer once and shares it through the
 * companion.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type TripAgentActionsContainer. */
class TripAgentActionsContainer {
  companion object {
    val type: ObjectType = ObjectType.Builder("TripAgentActionsContainer").build()
  }
}
