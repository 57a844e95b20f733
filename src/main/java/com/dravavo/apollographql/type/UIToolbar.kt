/*
 * Holds the GraphQL object type UIToolbar as one shared ObjectType.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type UIToolbar. */
class UIToolbar {
  companion object {
    val type: ObjectType = ObjectType.Builder("UIToolbar").build()
  }
}
