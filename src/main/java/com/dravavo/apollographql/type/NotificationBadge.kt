/*
 * Provides one shared Apollo ObjectType for the GraphQL object NotificationBadge.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.ObjectType

/** The GraphQL type NotificationBadge. */
class NotificationBadge {
  companion object {
    val type: ObjectType = ObjectType.Builder("NotificationBadge").build()
  }
}
