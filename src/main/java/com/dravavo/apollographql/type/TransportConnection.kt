/*
 * Builds the GraphQL object type TransportConnection once, kept in the companion.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type TransportConnection. */
class TransportConnection {
  companion object {
    val type: ObjectType = ObjectType.Builder("TransportConnection").build()
  }
}
