/*
 * Provides the shared Apollo ObjectType for the GraphQL object EGDSOptionsMenu.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type EGDSOptionsMenu. */
class EGDSOptionsMenu {
  companion object {
    val type: ObjectType = ObjectType.Builder("EGDSOptionsMenu").build()
  }
}
