/*
 * Builds the GraphQL object type TripReservationDetailsSection once and shares it through the
 * companion.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type TripReservationDetailsSection. */
class TripReservationDetailsSection {
  companion object {
    val type: ObjectType = ObjectType.Builder("TripReservationDetailsSection").build()
  }
}
