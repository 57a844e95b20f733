/*
 * Holds the GraphQL object type TripMessage as one shared ObjectType.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type TripMessage. */
class TripMessage {
  companion object {
    val type: ObjectType = ObjectType.Builder("TripMessage").build()
  }
}
