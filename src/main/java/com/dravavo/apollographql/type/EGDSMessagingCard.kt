/*
 * Provides one shared Apollo ObjectType for the GraphQL object EGDSMessagingCard.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type EGDSMessagingCard. */
class EGDSMessagingCard {
  companion object {
    val type: ObjectType = ObjectType.Builder("EGDSMessagingCard").build()
  }
}
