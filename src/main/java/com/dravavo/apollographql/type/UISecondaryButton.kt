/*
 * Builds the GraphQL object type UISecondaryButton once, kept in the companion.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type UISecondaryButton. */
class UISecondaryButton {
  companion object {
    val type: ObjectType = ObjectType.Builder("UISecondaryButton").build()
  }
}
