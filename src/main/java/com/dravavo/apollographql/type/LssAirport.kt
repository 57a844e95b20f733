/*
 * Provides the shared Apollo ObjectType for the GraphQL object LssAirport.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type LssAirport. */
class LssAirport {
  companion object {
    val type: ObjectType = ObjectType.Builder("LssAirport").build()
  }
}
