/*
 * Builds the GraphQL object type TripCompanyInfoSection once, kept in the companion.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type TripCompanyInfoSection. */
class TripCompanyInfoSection {
  companion object {
    val type: ObjectType = ObjectType.Builder("TripCompanyInfoSection").build()
  }
}
