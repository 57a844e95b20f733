/*
 * Provides the shared Apollo ObjectType for the GraphQL object EGDSMenuItem.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type EGDSMenuItem. */
class EGDSMenuItem {
  companion object {
    val type: ObjectType = ObjectType.Builder("EGDSMenuItem").build()
  }
}
