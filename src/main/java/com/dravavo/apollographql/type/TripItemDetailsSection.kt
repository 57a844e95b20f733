/*
 * Builds the GraphQL object type TripItemDetailsSection once, kept in the companion.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type TripItemDetailsSection. */
class TripItemDetailsSection {
  companion object {
    val type: ObjectType = ObjectType.Builder("TripItemDetailsSection").build()
  }
}
