/*
 * Holds the GraphQL object type WhatsNextCard as one shared ObjectType.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type WhatsNextCard. */
class WhatsNextCard {
  companion object {
    val type: ObjectType = ObjectType.Builder("WhatsNextCard").build()
  }
}
