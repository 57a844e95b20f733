/*
 * Provides one shared Apollo ObjectType that names the GraphQL object BadgeStatusIndicator.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type BadgeStatusIndicator. */
class BadgeStatusIndicator {
  companion object {
    val type: ObjectType = ObjectType.Builder("BadgeStatusIndicator").build()
  }
}
