/*
 * Provides the shared Apollo ObjectType for the GraphQL object Location.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type Location. */
class Location {
  companion object {
    val type: ObjectType = ObjectType.Builder("Location").build()
  }
}
