/*
 * Declares the GraphQL object type Badge by name and exposes it as the companion's type.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type Badge. */
class Badge {
  companion object {
    val type: ObjectType = ObjectType.Builder("Badge").build()
  }
}
