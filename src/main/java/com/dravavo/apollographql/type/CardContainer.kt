/*
 * Provides the shared Apollo ObjectType for the GraphQL object CardContainer.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type CardContainer. */
class CardContainer {
  companion object {
    val type: ObjectType = ObjectType.Builder("CardContainer").build()
  }
}
