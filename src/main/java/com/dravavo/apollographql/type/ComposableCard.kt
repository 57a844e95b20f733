/*
 * Provides the shared Apollo ObjectType for the GraphQL object ComposableCard.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type ComposableCard. */
class ComposableCard {
  companion object {
    val type: ObjectType = ObjectType.Builder("ComposableCard").build()
  }
}
