/*
 * Holds the GraphQL object type TripCard as one shared ObjectType.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type TripCard. */
class TripCard {
  companion object {
    val type: ObjectType = ObjectType.Builder("TripCard").build()
  }
}
