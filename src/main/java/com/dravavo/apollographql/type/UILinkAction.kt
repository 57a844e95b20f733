/*
 * Holds the GraphQL object type UILinkAction as one shared ObjectType.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type UILinkAction. */
class UILinkAction {
  companion object {
    val type: ObjectType = ObjectType.Builder("UILinkAction").build()
  }
}
