/*
 * Provides the shared Apollo ObjectType for the GraphQL object LssCoordinates.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type LssCoordinates. */
class LssCoordinates {
  companion object {
    val type: ObjectType = ObjectType.Builder("LssCoordinates").build()
  }
}
