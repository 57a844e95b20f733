/*
 * Builds the GraphQL object type SlimCardContainer once and shares it statically.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type SlimCardContainer. */
class SlimCardContainer {
  companion object {
    val type: ObjectType = ObjectType.Builder("SlimCardContainer").build()
  }
}
