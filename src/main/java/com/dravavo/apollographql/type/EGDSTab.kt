/*
 * Provides the shared Apollo ObjectType for the GraphQL object EGDSTab.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type EGDSTab. */
class EGDSTab {
  companion object {
    val type: ObjectType = ObjectType.Builder("EGDSTab").build()
  }
}
