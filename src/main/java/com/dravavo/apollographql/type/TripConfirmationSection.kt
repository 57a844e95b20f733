/*
 * Builds the GraphQL object type TripConfirmationSection once and shares it through the companion.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type TripConfirmationSection. */
class TripConfirmationSection {
  companion object {
    val type: ObjectType = ObjectType.Builder("TripConfirmationSection").build()
  }
}
