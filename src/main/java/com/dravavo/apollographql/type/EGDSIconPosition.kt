/*
 * Provides one shared Apollo ObjectType for the GraphQL object EGDSIconPosition.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type EGDSIconPosition. */
class EGDSIconPosition {
  companion object {
    val type: ObjectType = ObjectType.Builder("EGDSIconPosition").build()
  }
}
