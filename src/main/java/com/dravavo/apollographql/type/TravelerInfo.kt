/*
 * Holds the GraphQL object type TravelerInfo as one shared ObjectType.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type TravelerInfo. */
class TravelerInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder("TravelerInfo").build()
  }
}
