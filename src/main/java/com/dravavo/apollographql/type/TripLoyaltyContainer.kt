/*
 * Builds the GraphQL object type TripLoyaltyContainer once, kept in the companion.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type TripLoyaltyContainer. */
class TripLoyaltyContainer {
  companion object {
    val type: ObjectType = ObjectType.Builder("TripLoyaltyContainer").build()
  }
}
