/*
 * Provides the shared Apollo ObjectType for the GraphQL object EGDSHeading.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type EGDSHeading. */
class EGDSHeading {
  companion object {
    val type: ObjectType = ObjectType.Builder("EGDSHeading").build()
  }
}
