/*
 * Provides the shared Apollo ObjectType for the GraphQL object EGDSButton.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type EGDSButton. */
class EGDSButton {
  companion object {
    val type: ObjectType = ObjectType.Builder("EGDSButton").build()
  }
}
