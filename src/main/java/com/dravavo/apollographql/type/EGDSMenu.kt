/*
 * Provides the shared Apollo ObjectType for the GraphQL object EGDSMenu.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type EGDSMenu. */
class EGDSMenu {
  companion object {
    val type: ObjectType = ObjectType.Builder("EGDSMenu").build()
  }
}
