/*
 * Builds the GraphQL object type UITertiaryButton once, kept in the companion.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type UITertiaryButton. */
class UITertiaryButton {
  companion object {
    val type: ObjectType = ObjectType.Builder("UITertiaryButton").build()
  }
}
