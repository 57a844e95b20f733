/*
 * Builds the GraphQL object type UIToolbarActions once, kept in the companion.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type UIToolbarActions. */
class UIToolbarActions {
  companion object {
    val type: ObjectType = ObjectType.Builder("UIToolbarActions").build()
  }
}
