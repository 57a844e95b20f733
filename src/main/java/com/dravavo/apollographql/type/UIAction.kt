/*
 * Holds the GraphQL object type UIAction as one shared ObjectType.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type UIAction. */
class UIAction {
  companion object {
    val type: ObjectType = ObjectType.Builder("UIAction").build()
  }
}
