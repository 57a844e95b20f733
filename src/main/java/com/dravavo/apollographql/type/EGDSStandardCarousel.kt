/*
 * Provides one shared Apollo ObjectType for the GraphQL object EGDSStandardCarousel.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type EGDSStandardCarousel. */
class EGDSStandardCarousel {
  companion object {
    val type: ObjectType = ObjectType.Builder("EGDSStandardCarousel").build()
  }
}
