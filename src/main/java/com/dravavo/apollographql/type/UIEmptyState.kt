/*
 * Holds the GraphQL object type UIEmptyState as one shared ObjectType.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type UIEmptyState. */
class UIEmptyState {
  companion object {
    val type: ObjectType = ObjectType.Builder("UIEmptyState").build()
  }
}
