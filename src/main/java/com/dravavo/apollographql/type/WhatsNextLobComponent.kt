/*
 * Builds the GraphQL object type WhatsNextLobComponent once, kept in the companion.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type WhatsNextLobComponent. */
class WhatsNextLobComponent {
  companion object {
    val type: ObjectType = ObjectType.Builder("WhatsNextLobComponent").build()
  }
}
