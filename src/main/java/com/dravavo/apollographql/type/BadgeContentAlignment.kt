/*
 * Declares the GraphQL object type BadgeContentAlignment by name and exposes it as the companion's
 * type.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type BadgeContentAlignment. */
class BadgeContentAlignment {
  companion object {
    val type: ObjectType = ObjectType.Builder("BadgeContentAlignment").build()
  }
}
