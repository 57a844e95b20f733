/*
 * Builds the GraphQL object type TripItemDetailsHeaderSection once and shares it through the
 * companion.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type TripItemDetailsHeaderSection. */
class TripItemDetailsHeaderSection {
  companion object {
    val type: ObjectType = ObjectType.Builder("TripItemDetailsHeaderSection").build()
  }
}
