/*
 * Declares the GraphQL object type BadgeContainerStyle by name and exposes it as the companion's
 * type.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type BadgeContainerStyle. */
class BadgeContainerStyle {
  companion object {
    val type: ObjectType = ObjectType.Builder("BadgeContainerStyle").build()
  }
}
