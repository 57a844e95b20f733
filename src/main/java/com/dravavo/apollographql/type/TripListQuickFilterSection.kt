/*
 * Builds the GraphQL object type TripListQuickFilterSection once and shares it through the
 * companion.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type TripListQuickFilterSection. */
class TripListQuickFilterSection {
  companion object {
    val type: ObjectType = ObjectType.Builder("TripListQuickFilterSection").build()
  }
}
