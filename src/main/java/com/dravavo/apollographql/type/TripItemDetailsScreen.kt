/*
 * Builds the GraphQL object type TripItemDetailsScreen once, kept in the companion.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type TripItemDetailsScreen. */
class TripItemDetailsScreen {
  companion object {
    val type: ObjectType = ObjectType.Builder("TripItemDetailsScreen").build()
  }
}
