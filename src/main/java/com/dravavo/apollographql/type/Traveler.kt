/*
 * Holds the GraphQL object type Traveler as one shared ObjectType.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type Traveler. */
class Traveler {
  companion object {
    val type: ObjectType = ObjectType.Builder("Traveler").build()
  }
}
