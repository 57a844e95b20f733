/*
 * Provides one shared Apollo ObjectType for the GraphQL object EGDSFilterableHeading.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type EGDSFilterableHeading. */
class EGDSFilterableHeading {
  companion object {
    val type: ObjectType = ObjectType.Builder("EGDSFilterableHeading").build()
  }
}
