/*
 * Builds the GraphQL object type TripListContentSection once, kept in the companion.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type TripListContentSection. */
class TripListContentSection {
  companion object {
    val type: ObjectType = ObjectType.Builder("TripListContentSection").build()
  }
}
