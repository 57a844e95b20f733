/*
 * Holds the GraphQL object type Time as one shared ObjectType.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type Time. */
class Time {
  companion object {
    val type: ObjectType = ObjectType.Builder("Time").build()
  }
}
